/*
 * A base Glide Resource that holds one non-null drawable. get returns a new drawable from the
 * constant state when there is one, so each caller gets its own bounds and alpha while sharing the
 * underlying image data. initialize prepares a bitmap for drawing ahead of use.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;

public abstract class DrawableResource<T extends Drawable> implements Resource<T>, Initializable {
  public final T drawable;

  public DrawableResource(T drawable) {
    this.drawable = Preconditions.checkNotNull(drawable);
  }

  @NonNull
  @Override
  @SuppressWarnings("unchecked")
  public final T get() {
    T result;

    Drawable.ConstantState constantState = drawable.getConstantState();
    // Without a constant state no copy can be made, so every caller shares this one instance.
    if (constantState == null) {
      result = drawable;
    } else {
      result = (T) constantState.newDrawable();
    }

    return result;
  }

  @Override
  public void initialize() {
    Drawable drawable = this.drawable;
    Bitmap bitmap;

    if (drawable instanceof BitmapDrawable) {
      bitmap = ((BitmapDrawable) drawable).getBitmap();
    } else if (drawable instanceof GifDrawable) {
      bitmap = ((GifDrawable) drawable).getFirstFrame();
    } else {
      // Drawables that are neither a bitmap nor a GIF have no bitmap to prepare, so nothing is
      // done for them.
      return;
    }
    bitmap.prepareToDraw();
  }
}
