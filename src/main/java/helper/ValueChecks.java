/*
 * Static null and non-null tests for any object reference.
 */
package helper;

public final class ValueChecks {

    public static boolean isNull(Object value) {
        return value == null;
    }

    public static boolean isNotNull(Object value) {
        return value != null;
    }
}
