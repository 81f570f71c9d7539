/*
 * Maps each join kind to the SQL keywords written for it, read back through getValue.
 */
package top.belnono.sql.core.sql.base;

public enum JoinEnum {
    /**
     * join 查询方式
     */
    JOIN("join"), LEFT_JOIN("left join"), INNER_JOIN("inner join"), RIGHT_JOIN("right join");

    private String value;

    JoinEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}
