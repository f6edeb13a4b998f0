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

import app.ad.config.NetworkConfig;
import executor.AppExecutors;

/**
 * Loads an image URL into an ImageView: downloaded and decoded off the main thread, set on it.
 * An empty URL or a failed load shows the placeholder.
 */
public class ImageLoader {
    private final int defaultRes;

    public ImageLoader(int defaultRes) {
        this.defaultRes = defaultRes;
    }

    public void load(String url, ImageView imageView) {
        load(url, imageView, defaultRes);
    }

    public void load(String url, ImageView imageView, int placeholder) {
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
