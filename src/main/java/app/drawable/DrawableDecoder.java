/*
 * A Glide decoder that accepts any Drawable and passes it through unchanged, wrapped as a
 * SimpleDrawableResource; a null drawable gives a null resource.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

public class DrawableDecoder implements ResourceDecoder<Drawable, Drawable> {
  @Override
  public Resource<Drawable> decode(
          @NonNull Drawable source, int width, int height, @NonNull Options options) {
    return SimpleDrawableResource.create(source);
  }

  @Override
  public boolean handles(@NonNull Drawable source, @NonNull Options options) {
    return true;
  }
}
