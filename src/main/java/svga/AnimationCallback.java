/*
 * Callbacks a player invokes when its animation pauses or finishes.
 */
package svga;

public interface AnimationCallback {
    void onPause();

    void onFinished();
}
