/*
 * A Glide resource for any Drawable, sized as four bytes per intrinsic pixel, that does nothing
 * when recycled.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

public final class SimpleDrawableResource extends DrawableResource<Drawable> {

  public SimpleDrawableResource(Drawable drawable) {
    super(drawable);
  }

  @Nullable
  public static Resource<Drawable> create(Drawable drawable) {
    if (drawable != null) {
      return new SimpleDrawableResource(drawable);
    } else {
      return null;
    }
  }

  @NonNull
  @Override
  public Class<Drawable> getResourceClass() {
    // Reports the runtime class of the wrapped drawable rather than Drawable itself.
    return (Class<Drawable>) drawable.getClass();
  }

  @Override
  public int getSize() {
    // Drawables without a fixed size report -1 for width or height, so the product can be
    // negative; for example, -1 × 100 × 4 gives -400, which is raised to 1.
    return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
  }

  @Override
  public void recycle() {}
}
