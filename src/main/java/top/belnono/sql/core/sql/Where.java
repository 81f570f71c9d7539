package top.belnono.sql.core.sql;

import top.belnono.sql.core.sql.base.BaseSql;
import top.belnono.sql.core.sql.brige.ConditionAndBy;

public interface Where extends BaseSql {
    /**
     * Conditions from here on go to whereList.
     */
    default ConditionAndBy where() {
        isWhere.flag = 1;
        return (ConditionAndBy) this;
    }
}
