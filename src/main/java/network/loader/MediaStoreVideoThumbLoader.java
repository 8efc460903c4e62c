/*
 * A Glide ModelLoader for MediaStore video Uris that serves only stored thumbnails. handles()
 * claims video Uris. buildLoadData then builds a ThumbFetcher-backed LoadData only for
 * thumbnail-sized requests that ask for the default frame, as checked by isRequestingDefaultFrame,
 * and returns null for everything else. The Factory builds a new loader for each request.
 */
package network.loader;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

/**
 * Loads MediaStore video thumbnails as {@link InputStream}s when the default frame is requested.
 */
public class MediaStoreVideoThumbLoader implements ModelLoader<Uri,
    InputStream> {

  /**
   * The application context, reused for every video fetcher this loader builds.
   */
  public final Context context;

  public MediaStoreVideoThumbLoader(Context context) {
    // Keeps the application context so that no Activity is kept reachable.
    this.context = context.getApplicationContext();
  }

  @Override
  public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull Uri uri, int width, int height,
      @NonNull Options options) {
    // Both must hold: a thumbnail-sized request, and a target frame of exactly -1. Any other frame
    // time declines the request.
    if (!MediaStoreUtil.isThumbnailSize(width, height) || !isRequestingDefaultFrame(options)) {
      return null;
    }

    // The cache key is the Uri alone. The frame option is left out because only default-frame
    // requests ever reach this line.
    return new ModelLoader.LoadData<>(new ObjectKey(uri), ThumbFetcher.buildVideoFetcher(context, uri));
  }

  @Override
  public boolean handles(@NonNull Uri uri) {
    // Unlike buildLoadData, this checks only the Uri, so a handled Uri can still be declined later
    // because of its size or frame.
    return MediaStoreUtil.isMediaStoreVideoUri(uri);
  }

  /**
   * True only when TARGET_FRAME holds -1. A null value counts as not requested.
   */
  public final boolean isRequestingDefaultFrame(@NonNull Options options) {
    // Example: with TARGET_FRAME unset, get returns null and the result is false. Set to
    // DEFAULT_FRAME (-1) it returns true. Set to 1000000 microseconds it returns false.
    Long frameTimeMicros =
        options.get(VideoDecoder.TARGET_FRAME);
    // The null check has to run before the comparison, because unboxing a null Long would throw.
    return frameTimeMicros != null && frameTimeMicros == VideoDecoder.DEFAULT_FRAME;
  }

  /** Factory for loading {@link InputStream}s from content {@link Uri}s. */
  public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
    public final Context context;

    public Factory(Context context) {
      this.context = context;
    }

    @NonNull
    @Override
    public ModelLoader<Uri, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
      return new MediaStoreVideoThumbLoader(context);
    }

    @Override
    public void teardown() {
      // Nothing to release.
    }
  }
}
