/*
 * Holds two nested static classes; neither they nor the outer class declare members.
 */
package app.bridge;

public class ActionHub {
    public static class ActionRequest {
    }

    public static class ActionResult {
    }
}
