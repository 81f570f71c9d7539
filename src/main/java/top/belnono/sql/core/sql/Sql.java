/*
 * select resets the state shared through BaseSql's fields and stores the columns, and the chained
 * interface methods fill the lists. buildSql renders the lists into SQL with ? placeholders plus
 * the values to bind, and list runs that SQL on a connection from the DataSource, returning each
 * row as a label-to-value map. BaseSql's fields are interface fields and so static, which means
 * every Sql instance works on one set of state; a query must be built and run before the next
 * select.
 */
package top.belnono.sql.core.sql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import top.belnono.sql.core.sql.base.OrderEnum;
import top.belnono.sql.core.sql.base.SqlStruct;
import top.belnono.sql.core.sql.brige.ConditionAndBy;
import top.belnono.sql.core.sql.brige.DistinctFrom;
import top.belnono.sql.core.sql.brige.HavingOrderBy;
import top.belnono.sql.core.sql.brige.JoinConditionAndBy;
import top.belnono.sql.core.sql.brige.WhereJoin;
import top.belnono.sql.core.table.QueryColumn;
import top.belnono.sql.core.table.TableDef;

public class Sql implements DistinctFrom, WhereJoin, JoinConditionAndBy, ConditionAndBy, HavingOrderBy {
    private DataSource dataSource;

    public Sql(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Clears the shared state and starts a new query.
     */
    public DistinctFrom select(QueryColumn... columns) {
        // Every shared field is reset so nothing from an earlier query reaches this one, and the
        // distinct and where flags go back to 0.
        tableAliasMap.clear();
        selectList.clear();
        isDistinct.flag = 0;
        fromTable.clear();
        joinList.clear();
        isWhere.flag = 0;
        whereList.clear();
        groupByList.clear();
        havingList.clear();
        orderByList.clear();
        valueList.clear();
        lastSql.setLength(0);
        selectList.addAll(Arrays.asList(columns));
        return this;
    }

    @Override
    public SqlStruct buildSql() {
        // Values are collected again by the condition builders called below. Clearing first stops
        // a second build, such as the one list makes after a buildSql, from doubling them.
        valueList.clear();
        String columns = "";
        for (QueryColumn column : selectList) {
            columns += column.buildSql(column.tableAlias(tableAliasMap));
        }
        String tables = "";
        for (TableDef table : fromTable) {
            // Each table gets a trailing comma, and clause strips the last one, so users u,orders
            // o, becomes users u,orders o.
            tables += table.buildSql() + ",";
        }
        String sql = (isDistinct.flag == 1 ? "select distinct" : "select") + clause(" ", columns)
                + clause(" from ", tables);
        for (TableDef table : joinList) {
            sql += " " + table.getJoinEnum().getValue() + " " + table.buildSql();
            // The on keyword is written only when the joined table has on-conditions.
            sql += clause(" on ", getAllCondSql(table.getOnList()));
        }
        sql += clause(" where ", getAllCondSql(whereList));
        String groupBySql = "";
        for (QueryColumn column : groupByList) {
            groupBySql += column.buildCondSql(column.tableAlias(tableAliasMap)) + ",";
        }
        sql += clause(" group by ", groupBySql) + clause(" having ", getAllCondSql(havingList));
        String orderBySql = "";
        for (Map.Entry<QueryColumn, OrderEnum> entry : orderByList.entrySet()) {
            QueryColumn column = entry.getKey();
            orderBySql += column.buildOrderBySql(column.tableAlias(tableAliasMap), entry.getValue());
        }
        // lastSql is appended as-is after a space, e.g. limit 1.
        sql += clause(" order by ", orderBySql) + (lastSql.length() > 0 ? " " + lastSql : "");
        // A copy, so the returned values stay fixed when the next build clears the shared list.
        return new SqlStruct(sql, new ArrayList<>(valueList));
    }

    @Override
    public List<Map<String, Object>> list() {
        SqlStruct sqlStruct = buildSql();
        List<Map<String, Object>> rows = new ArrayList<>();
        try (Connection connection = dataSource.getConnection();
                PreparedStatement statement = connection.prepareStatement(sqlStruct.getSql())) {
            List<Object> values = sqlStruct.getValues();
            // JDBC parameter indexes start at 1, so value i fills placeholder i+1.
            for (int i = 0; i < values.size(); i++) {
                statement.setObject(i + 1, values.get(i));
            }
            ResultSet resultSet = statement.executeQuery();
            ResultSetMetaData metaData = resultSet.getMetaData();
            while (resultSet.next()) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (int i = 1; i <= metaData.getColumnCount(); i++) {
                    // The label gives the select alias when one was set, and the LinkedHashMap
                    // keeps the columns in select order.
                    row.put(metaData.getColumnLabel(i), resultSet.getObject(i));
                }
                rows.add(row);
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        return rows;
    }

    /**
     * Drops a trailing comma, and leaves out a clause with no SQL.
     */
    private static String clause(String keyword, String sql) {
        // For example, clause(" from ", "users u,") gives " from users u", while a blank sql
        // yields an empty result, so the keyword is skipped.
        sql = sql.trim();
        sql = sql.endsWith(",") ? sql.substring(0, sql.length() - 1) : sql;
        return sql.isEmpty() ? "" : keyword + sql;
    }
}
