/*
 * Null-aware checks: in matches with Objects.equals, so null equals null and an empty values list
 * gives false; isNotNull rejects null and the empty string.
 */
package top.belnono.sql.core.toolkit;

import java.util.Objects;

public class ChkUtil {
    public static boolean in(Object obj, Object... values) {
        for (Object value : values) {
            if (Objects.equals(obj, value)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isNotNull(String str) {
        return str != null && !str.isEmpty();
    }
}
