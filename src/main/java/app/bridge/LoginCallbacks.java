/*
 * Wraps a nested interface that declares no methods; the outer class is empty too.
 */
package app.bridge;

public class LoginCallbacks {
    public interface LoginResultCallback {
    }
}
