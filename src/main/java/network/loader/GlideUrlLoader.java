/*
 * Turns a GlideUrl model into a Glide load whose fetcher streams the URL's bytes over HTTP. When a
 * model cache is present, buildLoadData swaps each incoming URL for an equal one already stored,
 * so repeated equal URLs share one instance. The fetch timeout is read from the request options
 * and falls back to 2500. Every loader built by the nested factory receives that factory's single
 * cache, so they all share it.
 */
package network.loader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

public class GlideUrlLoader implements ModelLoader<GlideUrl, InputStream> {

  /** Timeout handed to the URL fetcher when a load is built. */
  public static final Option<Integer> TIMEOUT_OPTION =
      Option.memory(
          "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout",
          /* defaultValue= */ 2500);

  /**
   * Null turns off the lookup below, and each model is then used as given.
   */
  @Nullable public final ModelCache<GlideUrl, GlideUrl> modelCache;

  public GlideUrlLoader(@Nullable ModelCache<GlideUrl, GlideUrl> modelCache) {
    this.modelCache = modelCache;
  }

  @Override
  public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height,
      @NonNull Options options) {

    if (modelCache != null) {
      // Width and height are fixed at 0, so entries are keyed by the URL alone, whatever size was
      // requested.
      GlideUrl cached = modelCache.get(model, 0, 0);
      if (cached == null) {
        modelCache.put(model, 0, 0, model);
      } else {
        model = cached;
      }
    }
    int timeout = options.get(TIMEOUT_OPTION);
    return new ModelLoader.LoadData<>(model, new HttpUrlFetcher(model, timeout));
  }

  @Override
  public boolean handles(@NonNull GlideUrl model) {
    // Accepts every GlideUrl; no model is refused.
    return true;
  }

  /**
   * The default factory for {@link GlideUrlLoader}s.
   */
  public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
    /**
     * Holds up to 500 URLs and is created once per factory.
     */
    public final ModelCache<GlideUrl, GlideUrl> cache = new ModelCache<>(500);

    @NonNull
    @Override
    public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
      return new GlideUrlLoader(cache);
    }

    @Override
    public void teardown() {
      // Nothing to release.
    }
  }
}
