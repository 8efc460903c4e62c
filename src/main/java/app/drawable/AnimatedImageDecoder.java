/*
 * Glide decoders that turn animated WebP, and animated AVIF on Android 12 and above, into a
 * platform AnimatedImageDrawable using ImageDecoder, which exists from API 28. The two factory
 * methods each wrap a new core instance in an adapter for either ByteBuffer or InputStream input.
 * Glide first calls handles, which reads the image header with the parser list to detect the type,
 * and then decode, which turns the input into an ImageDecoder.Source and passes it to the core.
 * The result is wrapped in a Resource that reports its memory size and stops the animation when it
 * is recycled.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class AnimatedImageDecoder {
  /**
   * These parsers and the pool are used only to read image headers when detecting the type;
   * decoding itself goes through ImageDecoder.
   */
  public final List<ImageHeaderParser> parsers;
  public final ArrayPool arrayPool;

  public AnimatedImageDecoder(List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
    this.parsers = parsers;
    this.arrayPool = arrayPool;
  }

  public static ResourceDecoder<ByteBuffer, Drawable> byteBufferDecoder(
          List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
    return new ByteBufferDecoder(new AnimatedImageDecoder(parsers, arrayPool));
  }

  public static ResourceDecoder<InputStream, Drawable> streamDecoder(
          List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
    return new StreamDecoder(new AnimatedImageDecoder(parsers, arrayPool));
  }

  public Resource<Drawable> decode(ImageDecoder.Source source, int width, int height, Options options)
          throws IOException {
    // DefaultOnHeaderDecodedListener applies the requested width, height and Glide options as the
    // header is read.
    Drawable result =
            ImageDecoder.decodeDrawable(source, new DefaultOnHeaderDecodedListener(width, height, options));
    // Any other drawable type, such as a still image, ends in an IOException, so this decoder
    // never returns a non-animated result.
    if (result instanceof AnimatedImageDrawable) {
      return new AnimatedDrawableResource((AnimatedImageDrawable) result);
    } else {
      throw new IOException(
              "Received unexpected drawable type for animated image, failing: " + result);
    }
  }

  public boolean handlesStream(InputStream is) throws IOException {
    // The pool supplies the buffer used while the header is read from the stream.
    ImageHeaderParser.ImageType imageType = ImageHeaderParserUtils.getType(parsers, is, arrayPool);
    return isAnimatedType(imageType);
  }

  public boolean handlesBuffer(ByteBuffer buffer) throws IOException {
    ImageHeaderParser.ImageType imageType = ImageHeaderParserUtils.getType(parsers, buffer);
    return isAnimatedType(imageType);
  }

  /**
   * Animated AVIF counts only on API 31 (S) and above; below that it returns false and is left to
   * other decoders. Still WebP and every other type also return false.
   */
  public final boolean isAnimatedType(ImageHeaderParser.ImageType imageType) {
    return imageType == ImageHeaderParser.ImageType.ANIMATED_WEBP
            || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && imageType == ImageHeaderParser.ImageType.ANIMATED_AVIF);
  }

  public static final class ByteBufferDecoder implements ResourceDecoder<ByteBuffer, Drawable> {
    public final AnimatedImageDecoder decoder;

    public ByteBufferDecoder(AnimatedImageDecoder decoder) {
      this.decoder = decoder;
    }

    @Override
    public Resource<Drawable> decode(ByteBuffer buffer, int width, int height, Options options)
            throws IOException {
      ImageDecoder.Source source = ImageDecoder.createSource(buffer);
      return decoder.decode(source, width, height, options);
    }

    @Override
    public boolean handles(ByteBuffer buffer, Options options) throws IOException {
      return decoder.handlesBuffer(buffer);
    }
  }

  public static final class StreamDecoder implements ResourceDecoder<InputStream, Drawable> {
    public final AnimatedImageDecoder decoder;

    public StreamDecoder(AnimatedImageDecoder decoder) {
      this.decoder = decoder;
    }

    @Override
    public Resource<Drawable> decode(InputStream is, int width, int height, Options options)
            throws IOException {
      // The whole stream is read into memory as a ByteBuffer before decoding begins.
      ImageDecoder.Source source = ImageDecoder.createSource(ByteBufferUtil.fromStream(is));
      return decoder.decode(source, width, height, options);
    }

    @Override
    public boolean handles(InputStream is, Options options) throws IOException {
      return decoder.handlesStream(is);
    }
  }

  public static final class AnimatedDrawableResource implements Resource<Drawable> {
    public final AnimatedImageDrawable drawable;

    public AnimatedDrawableResource(AnimatedImageDrawable drawable) {
      this.drawable = drawable;
    }

    @NonNull
    @Override
    public Class<Drawable> getResourceClass() {
      return Drawable.class;
    }

    @NonNull
    @Override
    public AnimatedImageDrawable get() {
      return drawable;
    }

    /**
     * For example, a 100 by 50 drawable reports 100 × 50 × 4 × 2 = 40,000 bytes.
     */
    @Override
    public int getSize() {
      // ARGB_8888 pixels, counted twice for the animation's frame buffers
      return drawable.getIntrinsicWidth()
              * drawable.getIntrinsicHeight()
              * Util.getBytesPerPixel(Bitmap.Config.ARGB_8888)
              * 2;
    }

    @Override
    public void recycle() {
      // The animation is stopped and its callbacks cleared, so a recycled drawable no longer draws
      // frames or notifies listeners.
      drawable.stop();
      drawable.clearAnimationCallbacks();
    }
  }
}
