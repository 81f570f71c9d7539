package top.belnono.sql.core.sql;

import top.belnono.sql.core.sql.base.BaseSql;
import top.belnono.sql.core.sql.brige.ConditionAndBy;

public interface Having extends BaseSql {
    /**
     * Conditions from here on go to havingList.
     */
    default ConditionAndBy having() {
        isWhere.flag = 0;
        return (ConditionAndBy) this;
    }
}
