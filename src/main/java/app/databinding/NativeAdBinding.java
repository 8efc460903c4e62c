/*
 * Binds an already inflated ad sub-layout, exposing its addcontain, bannerNative, flShimemr and
 * nativeDetail views. Other bindings such as AudioPreviewBinding and GuideBinding create it from
 * their includenative view during their own bind, so a child missing here makes the outer bind
 * fail too.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;

public final class NativeAdBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addcontain;

  @NonNull
  public final LinearLayout bannerNative;

  @NonNull
  public final FrameLayout flShimemr;

  /**
   * The same object as rootView; bind passes one cast reference for both.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final FrameLayout nativeDetail;

  public NativeAdBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout addcontain,
      @NonNull LinearLayout bannerNative, @NonNull FrameLayout flShimemr,
      @NonNull RelativeLayout container, @NonNull FrameLayout nativeDetail) {
    this.rootView = rootView;
    this.addcontain = addcontain;
    this.bannerNative = bannerNative;
    this.flShimemr = flShimemr;
    this.container = container;
    this.nativeDetail = nativeDetail;
  }

  @NonNull
  public static NativeAdBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.addcontain;
      RelativeLayout addcontain = rootView.findViewById(id);
      if (addcontain == null) {
        break missingId;
      }

      id = R.id.banner_native;
      LinearLayout bannerNative = rootView.findViewById(id);
      if (bannerNative == null) {
        break missingId;
      }

      id = R.id.fl_shimemr;
      FrameLayout flShimemr = rootView.findViewById(id);
      if (flShimemr == null) {
        break missingId;
      }

      // The cast sits after three lookups, so a missing addcontain, banner_native or fl_shimemr is
      // reported before a wrong root type would raise ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.native_detail;
      FrameLayout nativeDetail = rootView.findViewById(id);
      if (nativeDetail == null) {
        break missingId;
      }

      // container is passed twice, once as rootView and once as container, so both fields refer to
      // the root.
      return new NativeAdBinding(container, addcontain, bannerNative, flShimemr, container,
          nativeDetail);
    }
    // id still holds the id whose lookup failed, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
