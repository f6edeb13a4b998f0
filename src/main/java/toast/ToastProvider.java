/*
 * Shows short toasts through one shared instance, using the context that RuntimeData holds.
 */
package toast;

import android.widget.Toast;

import com.app.model.RuntimeData;

public class ToastProvider {
    private static final ToastProvider INSTANCE = new ToastProvider();

    public static ToastProvider getInstance() {
        return INSTANCE;
    }

    public void showToast(String message) {
        // RuntimeData's context must be set before the first toast.
        Toast.makeText(RuntimeData.getInstance().getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
