/*
 * Merges Where and Join into one type, so one return type offers both.
 */
package top.belnono.sql.core.sql.brige;

import top.belnono.sql.core.sql.Join;
import top.belnono.sql.core.sql.Where;

public interface WhereJoin extends Where, Join{
}
