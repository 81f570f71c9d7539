/*
 * Sets the shared distinct flag, which turns buildSql's prefix into select distinct.
 */
package top.belnono.sql.core.sql;

import top.belnono.sql.core.sql.base.BaseSql;

public interface Distinct extends BaseSql {
    default From distinct() {
        isDistinct.flag = 1;
        return (From) this;
    }
}
