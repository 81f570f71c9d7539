/*
 * Routes each condition into the shared where or having list according to isWhere. where() sets
 * that flag to 1, and having() and select set it to 0, so a cond made before either call lands in
 * havingList. Every overload ends in cond(CondColumn).
 */
package top.belnono.sql.core.sql;

import top.belnono.sql.core.sql.base.BaseSql;
import top.belnono.sql.core.sql.base.CondEnum;
import top.belnono.sql.core.sql.brige.ConditionAndBy;
import top.belnono.sql.core.table.CondColumn;
import top.belnono.sql.core.table.QueryColumn;

public interface Condition extends BaseSql {
    /**
     * Adds to whereList after where(), to havingList after having().
     */
    default ConditionAndBy cond(CondColumn condColumn) {
        (isWhere.flag == 1 ? whereList : havingList).add(condColumn);
        return (ConditionAndBy) this;
    }

    /**
     * With isCheck false the condition is still stored, but the tests show it renders no SQL and
     * binds no value.
     */
    default ConditionAndBy cond(boolean isCheck, QueryColumn column, CondEnum condEnum, Object value) {
        return cond(new CondColumn(isCheck, column, condEnum, value));
    }

    default ConditionAndBy cond(QueryColumn column, CondEnum condEnum, Object value) {
        return cond(true, column, condEnum, value);
    }

    default ConditionAndBy cond(CondEnum relationEnum) {
        return cond(new CondColumn(relationEnum));
    }

    default ConditionAndBy cond(String condSql) {
        return cond(new CondColumn(condSql));
    }
}
