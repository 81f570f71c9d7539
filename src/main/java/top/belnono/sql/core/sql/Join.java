package top.belnono.sql.core.sql;

import top.belnono.sql.core.sql.base.BaseSql;
import top.belnono.sql.core.sql.base.JoinEnum;
import top.belnono.sql.core.table.TableDef;

public interface Join extends BaseSql {
    /**
     * Clears the table's on-conditions, so the same TableDef can be joined again.
     */
    default JoinCondition join(JoinEnum joinEnum, TableDef table) {
        table.setJoinEnum(joinEnum);
        table.getOnList().clear();
        joinList.add(table);
        tableAliasMap.put(table.getTableName(), table.getAlias());
        return (JoinCondition) this;
    }
}
