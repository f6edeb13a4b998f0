/*
 * A static test of whether an int is exactly zero.
 */
package helper;

public final class NumberChecks {

    public static boolean isZero(int value) {
        return value == 0;
    }
}
