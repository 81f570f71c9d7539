package top.belnono.sql.core.sql;

import top.belnono.sql.core.sql.base.CondEnum;
import top.belnono.sql.core.sql.brige.JoinConditionAndBy;
import top.belnono.sql.core.table.CondColumn;
import top.belnono.sql.core.table.QueryColumn;

public interface JoinCondition extends Join {
    /**
     * An on-condition of the last joined table. value may be a QueryColumn.
     */
    default JoinConditionAndBy on(QueryColumn column, CondEnum condEnum, Object value) {
        joinList.get(joinList.size() - 1).getOnList().add(new CondColumn(true, column, condEnum, value));
        return (JoinConditionAndBy) this;
    }
}
