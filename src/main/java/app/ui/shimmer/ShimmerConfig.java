/*
 * A mutable settings holder with defaults that ShimmerDrawable reads. The two helpers turn a
 * view's size into the band's size by multiplying by a ratio and rounding to whole pixels.
 */
package app.ui.shimmer;

import android.animation.ValueAnimator;

/**
 * The settings a {@link ShimmerDrawable} draws and animates its band with.
 */
public final class ShimmerConfig {
    /** Gradient colours across the band, and where each one sits (0..1). */
    public int[] colors = {0x4CFFFFFF, 0xFFFFFFFF, 0x4CFFFFFF};
    /**
     * Pairs with colors index by index, so the two arrays are kept the same length.
     */
    public float[] positions = {0.0f, 0.5f, 1.0f};
    /** 0 left to right, 1 top to bottom, 2 right to left, 3 bottom to top. */
    public int direction = 0;
    /** 0 linear, 1 radial. */
    public int shape = 0;
    public float tilt = 20.0f;
    public float widthRatio = 1.0f;
    public float heightRatio = 1.0f;
    public boolean clipToChildren = true;
    public boolean autoStart = true;
    public boolean alphaShimmer = true;
    public int repeatMode = ValueAnimator.RESTART;
    public int repeatCount = ValueAnimator.INFINITE;
    /** In milliseconds; long, so repeatDelay / duration is a whole number of sweeps. */
    public long duration = 1000L;
    public long repeatDelay = 0L;

    public int scaledWidth(int width) {
        // Math.round rounds halves up. For example, widthRatio 0.5 on a width of 101 gives 50.5
        // and returns 51.
        return Math.round(widthRatio * width);
    }

    public int scaledHeight(int height) {
        return Math.round(heightRatio * height);
    }
}
