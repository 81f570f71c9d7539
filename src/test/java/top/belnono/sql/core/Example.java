/*
 * Runnable demo that creates two tables in an in-memory H2 database, builds a left-joined,
 * filtered, grouped and ordered query, and prints its SQL, its bound values and the result rows.
 */
package top.belnono.sql.core;

import org.h2.jdbcx.JdbcDataSource;

import top.belnono.sql.core.sql.Sql;
import top.belnono.sql.core.sql.base.BaseSql;
import top.belnono.sql.core.sql.base.CondEnum;
import top.belnono.sql.core.sql.base.JoinEnum;
import top.belnono.sql.core.sql.base.OrderEnum;
import top.belnono.sql.core.sql.base.SqlStruct;
import top.belnono.sql.core.table.QueryColumn;
import top.belnono.sql.core.table.TableDef;

public class Example {
    public static void main(String[] args) throws Exception {
        JdbcDataSource dataSource = new JdbcDataSource();
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive after this connection is dropped,
        // so the separate connection that list opens still sees the tables.
        dataSource.setURL("jdbc:h2:mem:example;DB_CLOSE_DELAY=-1");
        dataSource.getConnection().createStatement().execute(
                "create table users(id int, name varchar(9)); insert into users values (1, 'alice'), (2, 'bob');"
                + "create table orders(user_id int, amount int);"
                + "insert into orders values (1, 10), (1, 20), (2, 5), (2, 40)");

        // One instance is reused in select, groupBy and orderBy, so all three render the same
        // column.
        QueryColumn name = new QueryColumn("name", "users");
        BaseSql query = new Sql(dataSource)
                .select(name, new QueryColumn("amount", "orders").sqlFunc("sum").as("total"))
                .from(new TableDef("users").as("u"))
                .join(JoinEnum.LEFT_JOIN, new TableDef("orders").as("o"))
                .on(new QueryColumn("user_id", "orders"), CondEnum.eq, new QueryColumn("id", "users"))
                .where().cond(new QueryColumn("amount", "orders"), CondEnum.gt, 5)
                .groupBy(name)
                .orderBy(name, OrderEnum.DESC);
        // The where filter drops bob's 5, so alice's 10 and 20 sum to 30 and bob's 40 stays 40,
        // with bob first under descending name order.
        SqlStruct sqlStruct = query.buildSql();
        System.out.println(sqlStruct.getSql() + " " + sqlStruct.getValues() + "\n" + query.list());
    }
}
