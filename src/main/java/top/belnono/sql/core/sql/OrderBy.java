/*
 * Records each ordering column with its direction in the shared map; passing the same column
 * object again overwrites its direction.
 */
package top.belnono.sql.core.sql;

import top.belnono.sql.core.sql.base.BaseSql;
import top.belnono.sql.core.sql.base.OrderEnum;
import top.belnono.sql.core.table.QueryColumn;

public interface OrderBy extends BaseSql {
    default OrderBy orderBy(QueryColumn column, OrderEnum orderEnum) {
        orderByList.put(column, orderEnum);
        return this;
    }
}
