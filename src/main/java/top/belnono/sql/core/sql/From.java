/*
 * Adds tables to the from clause in call order and maps each table name to its alias, which
 * buildSql uses to qualify columns, e.g. users to u.
 */
package top.belnono.sql.core.sql;

import top.belnono.sql.core.sql.base.BaseSql;
import top.belnono.sql.core.sql.brige.WhereJoin;
import top.belnono.sql.core.table.TableDef;

public interface From extends BaseSql {
    default WhereJoin from(TableDef... tables) {
        for (TableDef table : tables) {
            fromTable.add(table);
            tableAliasMap.put(table.getTableName(), table.getAlias());
        }
        return (WhereJoin) this;
    }
}
