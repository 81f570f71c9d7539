package top.belnono.sql.core.sql.base;

import java.util.List;

/**
 * The built SQL and its bound values, in placeholder order.
 */
public class SqlStruct {
    private String sql;
    private List<Object> values;

    public SqlStruct(String sql, List<Object> values) {
        this.sql = sql;
        this.values = values;
    }

    public String getSql() {
        return sql;
    }

    public List<Object> getValues() {
        return values;
    }
}
