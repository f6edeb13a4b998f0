/*
 * Stand-in for the SVGA animation player, whose renderer is not rebuilt: a plain ImageView that
 * fetches the animation file and reports through the CustomerCallback (1 when it is had, -1 when
 * it can't be), then, with loops set, tells the AnimationCallback onFinished. Ev7() and Ne23()
 * stop it; Ne23(true) clears the image too. It draws no frames.
 */
package com.app.svga;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.app.model.CustomerCallback;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import svga.AnimationCallback;

public class SVGAImageView extends ImageView {
    public int loops;
    public AnimationCallback callback;
    private int playing;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadSvga(String url) {
        Er44(url, null);
    }

    public void Er44(String url, CustomerCallback customerCallback) {
        int play = ++playing;
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean had;
            try (InputStream in = new URL(url).openStream()) {
                had = in.read() != -1;
            } catch (IOException e) {
                had = false;
            }
            boolean loaded = had;
            main.post(() -> {
                if (customerCallback != null) {
                    customerCallback.customerCallback(loaded ? 1 : -1);
                }
                if (loaded && play == playing && loops > 0 && callback != null) {
                    callback.onFinished();
                }
            });
        }).start();
    }

    public void Ev7() {
        playing++;
    }

    public void Ne23(boolean clear) {
        playing++;
        if (clear) {
            setImageDrawable(null);
        }
    }
}
