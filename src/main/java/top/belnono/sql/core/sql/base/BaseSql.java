/*
 * Defines the shared state and helpers of a fluent SQL builder: implementations fill the select,
 * from, join, where, group, having and order collections and render them in buildSql. Conditions
 * go through getAllCondSql, which asks each CondColumn for its text fragment, gathers bound
 * parameters into valueList in placeholder order, then tidies the joined connectors. Fields
 * declared in an interface are implicitly static and final, so these collections and flags are one
 * set shared by every implementing object; only their contents change.
 */
package top.belnono.sql.core.sql.base;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import top.belnono.sql.core.table.CondColumn;
import top.belnono.sql.core.table.QueryColumn;
import top.belnono.sql.core.table.TableDef;

public interface BaseSql<T extends BaseSql> {
    public Map<String, String> tableAliasMap = new HashMap<>();

    public List<QueryColumn> selectList = new ArrayList<>();
    public Flag isDistinct = Flag.newFlag(0);
    public List<TableDef> fromTable = new ArrayList<>();
    public List<TableDef> joinList = new ArrayList<>();
    public Flag isWhere = Flag.newFlag(0);
    public List<CondColumn> whereList = new ArrayList<>();
    public List<QueryColumn> groupByList = new ArrayList<>();
    public List<CondColumn> havingList = new ArrayList<>();
    public Map<QueryColumn, OrderEnum> orderByList = new LinkedHashMap<>();
    public List<Object> valueList = new ArrayList<>();
    public StringBuilder lastSql = new StringBuilder();

    SqlStruct buildSql();

    /**
     * Drops a leading connector, then collapses connectors made redundant by skipped conditions or
     * parentheses; e.g. "and a = ? or ( and b = ? ) " becomes "a = ? or ( b = ? ) ".
     */
    static String filterCondSql(String condSql) {
        if (condSql.startsWith("and ")) {
            condSql = condSql.substring(4);
        }
        if (condSql.startsWith("or ")) {
            condSql = condSql.substring(3);
        }
        condSql = condSql.replace("where or", "where");

        condSql = condSql.replace("( and", "(");
        condSql = condSql.replace("( or", "(");

        condSql = condSql.replace("and and", "and");
        condSql = condSql.replace("and or", "and");

        condSql = condSql.replace("or and", "or");
        condSql = condSql.replace("or or", "or");
        return condSql;
    }

    /**
     * Each fragment may append to the shared valueList, so parameters end up in the same order as
     * their placeholders in the returned text.
     */
    default String getAllCondSql(List<CondColumn> condColumnList) {
        String allCondSql = "";
        for (CondColumn condColumn : condColumnList) {
            allCondSql += condColumn.buildCondSql(tableAliasMap, valueList);
        }
        return filterCondSql(allCondSql);
    }

    /**
     * Appends raw SQL to the shared lastSql buffer without binding any parameter, and returns this
     * builder for chaining.
     */
    default T last(String sql) {
        lastSql.append(sql);
        return (T) this;
    }

    List<Map<String, Object>> list();
}
