package core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.app.util.MLog;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.WeakHashMap;

import app.ad.config.NetworkConfig;
import executor.AppExecutors;

/**
 * Loads an image URL into an ImageView: downloaded and decoded off the main thread, set on it.
 * An empty URL or a failed load shows the placeholder. Only an ImageView's latest request is shown:
 * a download that lands after a later request for the same view is dropped.
 */
public class ImageLoader {
    /** The URL that each ImageView was last asked to show; touched on the main thread only. */
    private static final Map<ImageView, String> latest = new WeakHashMap<>();

    private final int defaultRes;

    public ImageLoader(int defaultRes) {
        this.defaultRes = defaultRes;
    }

    public void load(String url, ImageView imageView) {
        load(url, imageView, defaultRes);
    }

    public void load(String url, ImageView imageView, int placeholder) {
        latest.put(imageView, url);
        if (TextUtils.isEmpty(url)) {
            showPlaceholder(imageView, placeholder);
            return;
        }
        AppExecutors.getInstance().networkIO().execute(() -> {
            Bitmap bitmap = null;
            try {
                URLConnection connection = new URL(url).openConnection();
                connection.setConnectTimeout(NetworkConfig.requestTimeoutMs);
                connection.setReadTimeout(NetworkConfig.loadTimeoutMs);
                try (InputStream in = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            } catch (IOException e) {
                MLog.w("image " + url + ": " + e);
            }
            Bitmap loaded = bitmap;
            AppExecutors.getInstance().mainThread().execute(() -> {
                if (!url.equals(latest.get(imageView))) {
                    return;
                }
                if (loaded != null) {
                    imageView.setImageBitmap(loaded);
                } else {
                    showPlaceholder(imageView, placeholder);
                }
            });
        });
    }

    private static void showPlaceholder(ImageView imageView, int placeholder) {
        if (placeholder != 0) {
            imageView.setImageResource(placeholder);
        }
    }
}
