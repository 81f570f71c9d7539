/*
 * Appends grouping columns to the shared list in call order; repeated calls accumulate, and
 * buildSql joins them with commas after group by.
 */
package top.belnono.sql.core.sql;

import java.util.Arrays;

import top.belnono.sql.core.sql.base.BaseSql;
import top.belnono.sql.core.sql.brige.HavingOrderBy;
import top.belnono.sql.core.table.QueryColumn;

public interface GroupBy extends BaseSql {
    default HavingOrderBy groupBy(QueryColumn... columns) {
        groupByList.addAll(Arrays.asList(columns));
        return (HavingOrderBy) this;
    }
}
