/*
 * Holds a table's name and optional alias and, once joined, its join type and on-conditions;
 * buildSql renders the name and alias for the from and join clauses.
 */
package top.belnono.sql.core.table;

import java.util.ArrayList;
import java.util.List;

import top.belnono.sql.core.sql.base.JoinEnum;

public class TableDef {
    private String tableName;
    private String alias;
    private JoinEnum joinEnum;
    /**
     * Mutable and returned as-is by getOnList, so on() appends to it directly and join clears it
     * before the table is reused.
     */
    private List<CondColumn> onList = new ArrayList<>();

    public TableDef(String tableName) {
        this.tableName = tableName;
    }

    /**
     * Without an alias, this table's columns stay unqualified.
     */
    public TableDef as(String alias) {
        this.alias = alias;
        return this;
    }

    public String buildSql() {
        // For example, users with alias u gives users u.
        return alias != null ? tableName + " " + alias : tableName;
    }

    public String getTableName() {
        return tableName;
    }

    public String getAlias() {
        return alias;
    }

    public JoinEnum getJoinEnum() {
        return joinEnum;
    }

    public void setJoinEnum(JoinEnum joinEnum) {
        this.joinEnum = joinEnum;
    }

    public List<CondColumn> getOnList() {
        return onList;
    }
}
