/*
 * Merges JoinCondition, Where, GroupBy and OrderBy into one type, so a single return type offers
 * all four.
 */
package top.belnono.sql.core.sql.brige;

import top.belnono.sql.core.sql.GroupBy;
import top.belnono.sql.core.sql.JoinCondition;
import top.belnono.sql.core.sql.OrderBy;
import top.belnono.sql.core.sql.Where;

public interface JoinConditionAndBy extends JoinCondition, Where, GroupBy, OrderBy {

}
