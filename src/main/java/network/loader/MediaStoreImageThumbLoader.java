/*
 * A Glide ModelLoader that turns a MediaStore image Uri into thumbnail InputStream data. Glide
 * asks handles() whether the Uri is a MediaStore image, then calls buildLoadData with the
 * requested size. The Factory builds a new loader each time Glide asks for one.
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
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

/**
 * Loads MediaStore image thumbnails as {@link InputStream}s.
 */
public class MediaStoreImageThumbLoader implements ModelLoader<Uri, InputStream> {
  /**
   * The application context, set once in the constructor and passed to every ThumbFetcher this
   * loader builds.
   */
  public final Context context;

  public MediaStoreImageThumbLoader(Context context) {
    // Keeps only the application context, so a loader that outlives an Activity does not keep that
    // Activity reachable.
    this.context = context.getApplicationContext();
  }

  @Override
  public ModelLoader.LoadData<InputStream> buildLoadData(
      @NonNull Uri uri, int width, int height, @NonNull Options options) {
    // Only thumbnail-sized requests are served by this loader.
    if (!MediaStoreUtil.isThumbnailSize(width, height)) {
      // A null result declines the request for these dimensions, so this loader never serves
      // full-size images.
      return null;
    }
    // The key is the Uri alone, because the fetcher only ever serves thumbnail sizes.
    return new ModelLoader.LoadData<>(new ObjectKey(uri), ThumbFetcher.buildImageFetcher(context, uri));
  }

  @Override
  public boolean handles(@NonNull Uri uri) {
    // Claims only MediaStore image Uris.
    return MediaStoreUtil.isMediaStoreImageUri(uri);
  }

  /** Factory for loading {@link InputStream}s from Uris. */
  public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
    public final Context context;

    public Factory(Context context) {
      // Stored as given; the loader's constructor narrows it to the application context.
      this.context = context;
    }

    @NonNull
    @Override
    public ModelLoader<Uri, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
      // multiFactory is ignored because this loader delegates to no other model loaders.
      return new MediaStoreImageThumbLoader(context);
    }

    @Override
    public void teardown() {
      // Nothing to release.
    }
  }
}
