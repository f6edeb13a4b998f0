/*
 * Declares image loading into ImageView targets from URLs, local paths and resource ids, plus
 * cache clearing and bitmap blurring. Some loads report completion through a RequestDataCallback
 * of Boolean, while loadBitmap hands the Bitmap itself to its callback.
 */
package app.bridge;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.app.model.net.RequestDataCallback;

public interface ImageLoader {
    void loadImageWithOptions(String url, ImageView imageView, int placeholder, boolean first, boolean second, boolean third, RequestDataCallback<Boolean> callback);

    void loadDrawable(int resId, ImageView imageView, int placeholder);

    void clearCache();

    /**
     * blur returns its Bitmap directly rather than through a callback, so the caller waits for the
     * result at the call site.
     */
    Bitmap blur(Context context, Bitmap bitmap, int radius, int sampling);

    void loadImageLocal(String path, ImageView imageView);

    void loadPortraitPhoto(String url, ImageView imageView, int placeholder);

    void loadImage(String url, ImageView imageView, int placeholder, RequestDataCallback<Boolean> callback);

    void displayImage(String url, ImageView imageView);

    void loadBitmap(String url, boolean flag, RequestDataCallback<Bitmap> callback);
}
