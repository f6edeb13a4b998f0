package image;

import android.widget.ImageView;

/**
 * The image loader under its other name.
 */
public class ImageLoader extends core.ImageLoader {

    public ImageLoader() {
        super(0);
    }

    public void displayImage(String url, ImageView imageView, int placeholder) {
        load(url, imageView, placeholder);
    }
}
