/*
 * Checks the builder against H2. Each test builds a query, compares the rendered SQL and bound
 * values with expected text, then runs the query and checks the rows. All tests share one static
 * Sql, whose state each select resets.
 */
package top.belnono.sql.core.sql;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;
import java.util.Map;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import top.belnono.sql.core.sql.base.BaseSql;
import top.belnono.sql.core.sql.base.CondEnum;
import top.belnono.sql.core.sql.base.JoinEnum;
import top.belnono.sql.core.sql.base.OrderEnum;
import top.belnono.sql.core.sql.base.SqlStruct;
import top.belnono.sql.core.table.CondColumn;
import top.belnono.sql.core.table.QueryColumn;
import top.belnono.sql.core.table.TableDef;

class SqlTest {
    static Sql sql;
    /**
     * These are instance fields, so JUnit's default per-method test instance gives each test fresh
     * TableDefs and columns.
     */
    TableDef users = new TableDef("users").as("u");
    TableDef orders = new TableDef("orders").as("o");
    QueryColumn id = new QueryColumn("id", "users");
    QueryColumn name = new QueryColumn("name", "users");
    QueryColumn age = new QueryColumn("age", "users");
    QueryColumn userId = new QueryColumn("user_id", "orders");

    @BeforeAll
    static void createTables() throws Exception {
        JdbcDataSource dataSource = new JdbcDataSource();
        dataSource.setURL("jdbc:h2:mem:test;DB_CLOSE_DELAY=-1");
        // There are three users, two of them aged 30, and four orders; the order with user_id 9
        // matches no user.
        dataSource.getConnection().createStatement().execute(
                "create table users(id int, name varchar(9), age int);"
                + "insert into users values (1, 'alice', 30), (2, 'bob', 25), (3, 'carol', 30);"
                + "create table orders(user_id int); insert into orders values (1), (1), (2), (9)");
        sql = new Sql(dataSource);
    }

    /**
     * list builds the SQL a second time, so that rebuild must bind the same values for execution
     * to succeed.
     */
    static List<Map<String, Object>> run(BaseSql query, String expectedSql, Object... values) {
        SqlStruct sqlStruct = query.buildSql();
        assertEquals(expectedSql, sqlStruct.getSql());
        assertEquals(List.of(values), sqlStruct.getValues());
        return query.list();
    }

    @Test
    void selectWithAliasAndCount() {
        // H2 upper-cases the unquoted alias, hence the key N; counting over three users gives 3.
        assertEquals("[{N=3}]", run(sql.select(id.count().as("n")).from(users),
                "select count(u.id) as n from users u").toString());
    }

    @Test
    void distinct() {
        // where() with no conditions adds no where clause, and distinct collapses the ages 30, 25
        // and 30 to 25 and 30.
        assertEquals("[{AGE=25}, {AGE=30}]", run(sql.select(age).distinct().from(users).where().orderBy(age, OrderEnum.ASC),
                "select distinct u.age from users u order by u.age asc").toString());
        run(sql.select(age).from(users), "select u.age from users u"); // select starts anew
    }

    @Test
    void eachJoinType() { // the same TableDef each time
        // The expected counts are indexed by JoinEnum ordinal, so they follow the enum's
        // declaration order. 3 is the matched pairs (user 1 twice, user 2 once), and 4 adds one
        // unmatched row.
        int[] rowCounts = {3, 4, 3, 4};
        for (JoinEnum joinEnum : JoinEnum.values()) {
            // Reusing orders works because join clears its onList, so each pass renders exactly
            // two on-conditions. The column operand renders inline, while 0 is bound as a value.
            assertEquals(rowCounts[joinEnum.ordinal()], run(sql.select(name).from(users).join(joinEnum, orders)
                    .on(userId, CondEnum.eq, id).on(userId, CondEnum.gt, 0), "select u.name from users u "
                    + joinEnum.getValue() + " orders o on o.user_id = u.id and o.user_id > ?", 0).size());
        }
    }

    @Test
    void whereWithAndOrBracketsUncheckedAndLike() {
        // Age 30 keeps alice and carol, and the bracketed group matches alice by %li%, carol by
        // car% and bob by %ob. The and therefore leaves alice and carol, and the unchecked id
        // condition adds neither SQL nor a value.
        assertEquals("[{NAME=alice}, {NAME=carol}]", run(sql.select(name).from(users).where()
                .cond(age, CondEnum.eq, 30).cond(CondEnum.and).cond(CondEnum.boxL)
                .cond(name, CondEnum.like, "li").cond(CondEnum.or).cond(name, CondEnum.likeL, "car")
                .cond(CondEnum.or).cond(name, CondEnum.likeR, "ob").cond(CondEnum.boxR)
                .cond(false, id, CondEnum.eq, 99).orderBy(id, OrderEnum.ASC),
                "select u.name from users u where u.age = ? and ( u.name like ? or u.name like ?"
                + " or u.name like ? ) order by u.id asc", 30, "%li%", "car%", "%ob").toString());
    }

    @Test
    void groupByWithHaving() {
        // having() switches conditions to havingList. Age 30 has two users and age 25 one, so only
        // the 30 group passes count >= 2.
        assertEquals("[{AGE=30, N=2}]", run(sql.select(age, id.count().as("n")).from(users).where().groupBy(age)
                .having().cond(new QueryColumn("id", "users").count(), CondEnum.ge, 2),
                "select u.age,count(u.id) as n from users u group by u.age having count(u.id) >= ?", 2).toString());
    }

    @Test
    void orderByBothWays() {
        // Ties at age 30 are broken by id, putting alice (1) before carol (3), then bob at 25.
        assertEquals("[{NAME=alice}, {NAME=carol}, {NAME=bob}]", run(sql.select(name).from(users).where()
                .orderBy(age, OrderEnum.DESC).orderBy(id, OrderEnum.ASC),
                "select u.name from users u order by u.age desc,u.id asc").toString());
    }

    @Test
    void last() {
        // Ordering by id desc puts carol first, and limit 1 keeps only her.
        assertEquals("[{NAME=carol}]", run(sql.select(name).from(users).where().orderBy(id, OrderEnum.DESC)
                .last("limit 1"), "select u.name from users u order by u.id desc limit 1").toString());
    }

    @Test
    void inAndNotInList() {
        // Each list element gets its own placeholder. Ids 1 and 2 pass in, and not in drops bob's
        // 25, leaving 1.
        assertEquals("[{ID=1}]", run(sql.select(id).from(users).where().cond(id, CondEnum.in, List.of(1, 2, 9))
                .cond(age, CondEnum.notIn, List.of(25, 26, 27)), "select u.id from users u where u.id in (?,?,?)"
                + " and u.age not in (?,?,?)", 1, 2, 9, 25, 26, 27).toString());
    }

    @Test
    void givenSqlBetweenConditions() {
        // The raw string is inserted verbatim, with and joining it to its neighbours; only carol
        // is aged 30, has an id above 1 and contains ar.
        assertEquals("[{ID=3}]", run(sql.select(id).from(users).where().cond(age, CondEnum.eq, 30).cond("u.id > 1")
                .cond(name, CondEnum.like, "ar"), "select u.id from users u where u.age = ? and u.id > 1"
                + " and u.name like ?", 30, "%ar%").toString());
    }

    @Test
    void relationMustBeAndOrOrBracket() {
        // The relation-only CondColumn constructor refuses eq with an IllegalArgumentException
        // whose message names it.
        assertEquals("错误的关系表达式 : eq",
                assertThrows(IllegalArgumentException.class, () -> new CondColumn(CondEnum.eq)).getMessage());
    }
}
