/*
 * Merges Distinct and From into one type, so one return type offers both.
 */
package top.belnono.sql.core.sql.brige;

import top.belnono.sql.core.sql.Distinct;
import top.belnono.sql.core.sql.From;

public interface DistinctFrom extends Distinct, From {
}
