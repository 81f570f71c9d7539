/*
 * Lists condition connectors, parentheses and comparison operators, each paired with the SQL text
 * it renders as.
 */
package top.belnono.sql.core.sql.base;

import top.belnono.sql.core.toolkit.ChkUtil;

public enum CondEnum {
    and("and"), or("or"),boxL("("),boxR(")"), lt("<"), le("<="), gt(">"), ge(">="), eq("="),
    like("like"),
    /**
     * All three like variants render as "like"; CondColumn.wrapValue adds the % wildcards that
     * tell them apart.
     */
    likeL("like"), likeR("like"), isNull("is null"), notNull("is not null"),
    in("in"), notIn("not in");

    private String value;

    CondEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * True for entries that render without a bound value: connectors, parentheses, is null and is
     * not null.
     */
    public boolean notValue() {
        if (ChkUtil.in(this,and,or,boxL,boxR,isNull,notNull)) {
            return true;
        }
        return false;
    }
}
