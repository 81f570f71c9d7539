/*
 * Describes a column reference with an optional owning table, an output alias and a wrapping SQL
 * function, and renders it for select, condition and order-by positions. The table alias is not
 * stored here: callers look it up with tableAlias, from a map keyed by table name, and pass it
 * into each build method.
 */
package top.belnono.sql.core.table;

import java.util.Map;

import top.belnono.sql.core.sql.base.OrderEnum;
import top.belnono.sql.core.toolkit.ChkUtil;

public class QueryColumn {
    private String column;
    private String alias;
    private TableDef table;
    private String sqlFunc;

    public QueryColumn(String column) {
        this.column = column;
    }

    public QueryColumn(String column, String tableName) {
        this.column = column;
        table = new TableDef(tableName);
    }

    public QueryColumn as(String alias) {
        this.alias = alias;
        return this;
    }

    /**
     * The function setters all overwrite sqlFunc, so only the last one called applies; each
     * returns this same object.
     */
    public QueryColumn count() {
        this.sqlFunc = "count";
        return this;
    }

    public QueryColumn max() {
        this.sqlFunc = "max";
        return this;
    }

    public QueryColumn distinct() {
        this.sqlFunc = "distinct";
        return this;
    }

    public QueryColumn sqlFunc(String sqlFunc) {
        this.sqlFunc = sqlFunc;
        return this;
    }

    /**
     * Example: column name, table alias u, sqlFunc count, alias cnt gives "count(u.name) as cnt,";
     * the trailing comma lets select items be concatenated directly.
     */
    public String buildSql(String tableAlias) {
        String sql = tableAlias != null ? tableAlias + "." : "";
        sql += column;
        if (ChkUtil.isNotNull(sqlFunc)) {
            sql = sqlFunc + "(" + sql + ")";
        }
        sql += ChkUtil.isNotNull(alias) ? " as " + alias : "";
        sql += ",";// 末尾需要逗号
        return sql;
    }

    /**
     * Same as buildSql but without the output alias or trailing comma, since conditions cannot use
     * either.
     */
    public String buildCondSql(String tableAlias) {
        String sql = tableAlias != null ? tableAlias + "." : "";
        sql += column;
        if (ChkUtil.isNotNull(sqlFunc)) {
            sql = sqlFunc + "("+sql+")";
        }
        return sql;
    }

    /**
     * Ignores sqlFunc and alias; with table alias u and column name it writes "u.name ", then the
     * order's value and a comma.
     */
    public String buildOrderBySql(String tableAlias, OrderEnum orderEnum) {
        String sql = tableAlias != null ? tableAlias + "." : "";
        sql += column+' ';
        sql += orderEnum.getValue();
        sql += ",";// 末尾需要逗号
        return sql;
    }

    /**
     * The alias of this column's table, or null when it has no table or alias.
     */
    public String tableAlias(Map<String, String> tableAliasMap) {
        // The one-argument constructor leaves table null, so such columns always get a null alias.
        return table == null ? null : tableAliasMap.get(table.getTableName());
    }

    public TableDef getTable() {
        return table;
    }

}
