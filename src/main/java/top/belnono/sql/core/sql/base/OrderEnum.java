/*
 * Sort directions, each holding the keyword written after an order-by column, as in u.age desc.
 */
package top.belnono.sql.core.sql.base;

public enum OrderEnum {
    ASC("asc"), DESC("desc");

    private String value;

    OrderEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}
