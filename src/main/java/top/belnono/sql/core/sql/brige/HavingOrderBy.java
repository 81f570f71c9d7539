/*
 * Merges Having and OrderBy into one type, so one return type offers both.
 */
package top.belnono.sql.core.sql.brige;

import top.belnono.sql.core.sql.Having;
import top.belnono.sql.core.sql.OrderBy;

public interface HavingOrderBy extends Having, OrderBy {
}
