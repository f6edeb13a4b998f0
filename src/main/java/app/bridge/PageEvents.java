/*
 * Nests a static class and an interface, neither of which declares any members.
 */
package app.bridge;

public class PageEvents {
    public static class Result {
    }

    public interface Listener {
    }
}
