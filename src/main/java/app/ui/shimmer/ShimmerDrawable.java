/*
 * Paints a moving gradient band over its bounds as a shimmer effect, driven by a ShimmerConfig.
 * setShimmer picks the blend mode, builds the gradient shader for the current bounds and replaces
 * the ValueAnimator. Each animator tick invalidates the drawable, and draw turns the animated
 * fraction into a rotated, translated shader matrix before filling clipRect. Bounds changes
 * rebuild the shader, since its size depends on them, and try to start the animation, which runs
 * only once a config with autoStart is set and a callback is attached.
 */
package app.ui.shimmer;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ShimmerDrawable extends Drawable {
    public ValueAnimator animator;
    public ShimmerConfig config;
    public final Paint paint;
    public final Rect clipRect;
    public final Matrix matrix;
    /**
     * Redraws on every animation frame so that draw picks up the new fraction.
     */
    public final ValueAnimator.AnimatorUpdateListener animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(@NonNull ValueAnimator animation) {
            invalidateSelf();
        }
    };

    public ShimmerDrawable() {
        this.paint = new Paint();
        this.clipRect = new Rect();
        this.matrix = new Matrix();
        this.paint.setAntiAlias(true);
    }

    public boolean isAnimating() {
        ValueAnimator animator = this.animator;
        return animator != null && animator.isStarted();
    }

    public void startAnimation() {
        ValueAnimator animator = this.animator;
        if (animator != null && !animator.isStarted()) {
            ShimmerConfig config = this.config;
            // Without a callback the drawable has no view to invalidate, so starting waits for a
            // later call once it is attached.
            if (config != null && config.autoStart && getCallback() != null) {
                this.animator.start();
            }
        }
    }

    /**
     * Linear interpolation, e.g. lerp(-10, 10, 0.25) = 20 * 0.25 - 10 = -5.
     */
    public final float lerp(float startValue, float endValue, float fraction) {
        return ((endValue - startValue) * fraction) + startValue;
    }

    public void setShimmer(@Nullable ShimmerConfig config) {
        this.config = config;
        if (config != null) {
            // DST_IN keeps existing content only where the gradient is opaque, so the shimmer acts
            // as an alpha mask. SRC_IN paints the gradient colors only where content is already
            // drawn.
            this.paint.setXfermode(new PorterDuffXfermode(this.config.alphaShimmer ? PorterDuff.Mode.DST_IN : PorterDuff.Mode.SRC_IN));
        }
        updateShader();
        updateAnimator();
        invalidateSelf();
    }

    public void draw(@NonNull Canvas canvas) {
        if (this.config != null && this.paint.getShader() != null) {
            // The travel distance covers the rect plus its tilted extent. For example, a 200x100
            // rect at tilt 20 (tan ≈ 0.364) gives xOffset 236.4 and yOffset 172.8.
            float tiltTan = (float) Math.tan(Math.toRadians(this.config.tilt));
            float xOffset = ((float) this.clipRect.width()) + (((float) this.clipRect.height()) * tiltTan);
            float yOffset = ((float) this.clipRect.height()) + (tiltTan * ((float) this.clipRect.width()));
            ValueAnimator valueAnimator = this.animator;
            float animatedFraction = valueAnimator != null ? valueAnimator.getAnimatedFraction() : 0.0f;
            // Direction 1 moves the band top to bottom, 2 right to left, 3 bottom to top, and any
            // other value left to right. Each direction sweeps between minus and plus the offset
            // as the fraction goes from 0 to 1.
            int i = this.config.direction;
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        xOffset = lerp(-xOffset, xOffset, animatedFraction);
                        yOffset = 0.0f;
                    } else {
                        yOffset = lerp(yOffset, -yOffset, animatedFraction);
                        xOffset = 0.0f;
                    }
                } else {
                    xOffset = lerp(xOffset, -xOffset, animatedFraction);
                    yOffset = 0.0f;
                }
            } else {
                yOffset = lerp(-yOffset, yOffset, animatedFraction);
                xOffset = 0.0f;
            }
            this.matrix.reset();
            // Rotates the gradient by the tilt about the rect's center first, then shifts it, so
            // the slide happens along the screen axes.
            this.matrix.setRotate(this.config.tilt, ((float) this.clipRect.width()) / 2.0f, ((float) this.clipRect.height()) / 2.0f);
            this.matrix.postTranslate(xOffset, yOffset);
            this.paint.getShader().setLocalMatrix(this.matrix);
            canvas.drawRect(this.clipRect, this.paint);
        }
    }

    public void stopAnimation() {
        if (this.animator != null && isAnimating()) {
            this.animator.cancel();
        }
    }

    public final void updateShader() {
        Rect bounds = getBounds();
        int boundsWidth = bounds.width();
        int boundsHeight = bounds.height();
        // Empty bounds or a missing config leave the current shader unchanged.
        if (boundsWidth != 0 && boundsHeight != 0) {
            if (this.config != null) {
                int width = this.config.scaledWidth(boundsWidth);
                int height = this.config.scaledHeight(boundsHeight);
                Shader gradient = null;
                ShimmerConfig shimmerConfig = this.config;
                int i = shimmerConfig.shape;
                // Shape 1 uses a radial gradient centred in the scaled size. Other shapes use a
                // linear gradient that runs vertically for directions 1 and 3 and horizontally
                // otherwise.
                if (i != 1) {
                    int i2 = shimmerConfig.direction;
                    boolean vertical = true;
                    if (i2 != 1) {
                        if (i2 != 3) {
                            vertical = false;
                        }
                        float endX = vertical ? 0.0f : (float) width;
                        float endY = vertical ? (float) height : 0.0f;
                        gradient = new LinearGradient(0.0f, 0.0f, endX, endY, shimmerConfig.colors, shimmerConfig.positions, Shader.TileMode.CLAMP);
                    } else {
                        gradient = new LinearGradient(0.0f, 0.0f, vertical ? 0.0f : (float) width, vertical ? (float) height : 0.0f, shimmerConfig.colors, shimmerConfig.positions, Shader.TileMode.CLAMP);
                    }
                } else {
                    // A radius of max(w,h)/√2 reaches the corners of a square whose side is the
                    // larger dimension; e.g. 200x100 gives about 141.4.
                    gradient = new RadialGradient(((float) width) / 2.0f, ((float) height) / 2.0f, (float) (((double) Math.max(width, height)) / Math.sqrt(2.0d)), shimmerConfig.colors, shimmerConfig.positions, Shader.TileMode.CLAMP);
                }
                this.paint.setShader(gradient);
            }
        }
    }

    public final void updateAnimator() {
        if (this.config != null) {
            ValueAnimator valueAnimator = this.animator;
            // Remembers whether the old animator was running, so the replacement resumes in the
            // same state after a config change.
            boolean isAnimating = false;
            if (valueAnimator != null) {
                isAnimating = valueAnimator.isStarted();
                this.animator.cancel();
                this.animator.removeAllUpdateListeners();
            }
            // Each cycle lasts duration plus repeatDelay. draw reads getAnimatedFraction, which
            // spans 0 to 1 over that whole time, rather than this animated value.
            this.animator = ValueAnimator.ofFloat(0.0f, (this.config.repeatDelay / this.config.duration) + 1.0f);
            this.animator.setRepeatMode(this.config.repeatMode);
            this.animator.setRepeatCount(this.config.repeatCount);
            this.animator.setDuration(this.config.duration + this.config.repeatDelay);
            this.animator.addUpdateListener(this.animatorUpdateListener);
            if (isAnimating) {
                this.animator.start();
            }
        }
    }

    public void setAlpha(int alpha) {
    }

    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    public int getOpacity() {
        // Reports opaque only when there is no config or when neither clipToChildren nor
        // alphaShimmer is set; either flag makes it translucent.
        return (this.config == null || (!this.config.clipToChildren && !this.config.alphaShimmer)) ? PixelFormat.OPAQUE : PixelFormat.TRANSLUCENT;
    }

    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        int width = bounds.width();
        int height = bounds.height();
        // The clip rect keeps only the bounds' size, anchored at 0,0. The shader is then rebuilt
        // for that size before the animation is tried.
        this.clipRect.set(0, 0, width, height);
        updateShader();
        startAnimation();
    }
}
