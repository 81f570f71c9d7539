/*
 * Mutable int holder, so a flag kept in a final static field can still change its value.
 */
package top.belnono.sql.core.sql.base;

public class Flag {
    public int flag;

    public static Flag newFlag(int val) {
        Flag flag = new Flag();
        flag.flag = val;
        return flag;
    }

    @Override
    public String toString() {
        return flag + "";
    }

}
