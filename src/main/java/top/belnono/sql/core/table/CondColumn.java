/*
 * Represents one piece of a where or having clause and renders it to SQL text while recording its
 * bound parameters. The constructor chooses one of three forms: a connector or parenthesis, a
 * column compared with a value, or a raw SQL snippet. Each comparison is emitted with a leading
 * "and ", and BaseSql.filterCondSql later drops connectors that become surplus. Values are
 * appended to the caller's list in the same order as their ? placeholders.
 */
package top.belnono.sql.core.table;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import top.belnono.sql.core.sql.base.CondEnum;
import top.belnono.sql.core.toolkit.Assert;
import top.belnono.sql.core.toolkit.ChkUtil;

public class CondColumn {
    private CondEnum relationEnum;
    /**
     * When false, a comparison renders as an empty string and binds nothing.
     */
    private boolean isCheck;
    private QueryColumn queryColumn;
    private CondEnum condEnum;
    private Object value;
    private String condSql;

    /**
     * Accepts only and, or and the two parentheses; any other entry fails the assertion.
     */
    public CondColumn(CondEnum relationEnum) {
        Assert.isTrue(ChkUtil.in(relationEnum, CondEnum.and, CondEnum.or, CondEnum.boxL, CondEnum.boxR),
                "错误的关系表达式 : %s", relationEnum);
        this.relationEnum = relationEnum;
    }

    public CondColumn(boolean isCheck, QueryColumn queryColumn, CondEnum condEnum, Object value) {
        this.isCheck = isCheck;
        this.queryColumn = queryColumn;
        this.condEnum = condEnum;
        this.value = value;
    }

    public CondColumn(String condSql) {
        this.condSql = condSql;
    }

    /**
     * A raw snippet takes precedence, then a connector, then the comparison. Example: column age
     * on a table aliased u, gt, value 18 gives "and u.age > ? " and adds 18 to valueList.
     */
    public String buildCondSql(Map<String, String> tableAliasMap, List<Object> valueList) {
        if (ChkUtil.isNotNull(condSql)) {
            return "and " + condSql + ' ';
        }
        if (relationEnum != null) {
            return relationEnum.getValue() + ' ';
        }
        if (!isCheck) return "";
        String sql = "and ";
        // Without a table or an alias, the column is left unqualified.
        sql += queryColumn.buildCondSql(queryColumn.tableAlias(tableAliasMap));
        sql += ' ' + condEnum.getValue() + ' ';
        if (!condEnum.notValue()) {
            // A column value compares two columns, so nothing is bound.
            if (value instanceof QueryColumn) {
                QueryColumn valueColumn = (QueryColumn) value;
                sql += valueColumn.buildCondSql(valueColumn.tableAlias(tableAliasMap));
            } else if (ChkUtil.in(condEnum, CondEnum.in, CondEnum.notIn)) {
                Collection<?> items = (Collection<?>) value;
                sql += "(" + String.join(",", Collections.nCopies(items.size(), "?")) + ")";
                valueList.addAll(items);
            } else {
                sql += '?';
                valueList.add(wrapValue(value));
            }
        }
        sql += ' ';
        return sql;
    }

    /**
     * Only adds like wildcards: "ab" becomes "ab%" for likeL, "%ab" for likeR and "%ab%" for like;
     * any other operator passes the value through unchanged.
     */
    private Object wrapValue(Object value) {
        if (condEnum == CondEnum.likeL) {
            return value + "%";
        } else if (condEnum == CondEnum.likeR) {
            return "%" + value;
        } else if (condEnum == CondEnum.like) {
            return "%" + value + "%";
        }
        return value;
    }
}
