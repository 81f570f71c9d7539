/*
 * Merges Condition, GroupBy and OrderBy into one type, so a single return type offers all three.
 */
package top.belnono.sql.core.sql.brige;

import top.belnono.sql.core.sql.Condition;
import top.belnono.sql.core.sql.GroupBy;
import top.belnono.sql.core.sql.OrderBy;

public interface ConditionAndBy extends Condition, GroupBy, OrderBy {
}
