package top.belnono.sql.core.toolkit;

public class Assert {
    /**
     * Throws IllegalArgumentException with the formatted message when expression is false.
     */
    public static void isTrue(boolean expression, String message, Object... args) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(message, args));
        }
    }
}
