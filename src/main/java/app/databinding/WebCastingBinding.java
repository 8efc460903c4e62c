/*
 * Gives typed access to the web casting screen. inflate builds the layout's tree and hands the
 * root to bind, which finds the ad frame fl_ad1, the frame native_container1, the progress bar and
 * the WebView. It also wraps two included sections in their own bindings: header through
 * BackHeaderBinding and ll_shimmer_banner through ShimmerTextAdOtherBinding. The result keeps the
 * RelativeLayout root and all of these in one holder whose fields are final, so callers reach the
 * included sections' views through the nested binding objects.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;

public final class WebCastingBinding {
  public final RelativeLayout rootView;

  public final FrameLayout flAd1;

  /**
   * This field holds a nested binding built from the header view, not the view itself.
   */
  public final BackHeaderBinding header;

  public final ShimmerTextAdOtherBinding llShimmerBanner;

  public final FrameLayout nativeContainer1;

  public final ProgressBar webViewLoadingProgressBar;

  public final WebView webview;

  public WebCastingBinding(RelativeLayout rootView, FrameLayout flAd1,
      BackHeaderBinding header, ShimmerTextAdOtherBinding llShimmerBanner,
      FrameLayout nativeContainer1, ProgressBar webViewLoadingProgressBar,
      WebView webview) {
    this.rootView = rootView;
    this.flAd1 = flAd1;
    this.header = header;
    this.llShimmerBanner = llShimmerBanner;
    this.nativeContainer1 = nativeContainer1;
    this.webViewLoadingProgressBar = webViewLoadingProgressBar;
    this.webview = webview;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static WebCastingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WebCastingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true, the addView below
    // needs the parent to be non-null.
    View root = inflater.inflate(R.layout.activity_web_casting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WebCastingBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      FrameLayout flAd1 = rootView.findViewById(R.id.fl_ad1);
      if (flAd1 == null) {
        id = R.id.fl_ad1;
        break missingId;
      }

      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        id = R.id.header;
        break missingId;
      }
      // The nested bind runs as soon as header is found. Any failure inside it comes from
      // BackHeaderBinding before later ids such as ll_shimmer_banner are checked.
      BackHeaderBinding headerBinding = BackHeaderBinding.bind(header);

      View llShimmerBanner = rootView.findViewById(R.id.ll_shimmer_banner);
      if (llShimmerBanner == null) {
        id = R.id.ll_shimmer_banner;
        break missingId;
      }
      // ShimmerTextAdOtherBinding.bind casts this view to ShimmerFrameLayout and searches only its
      // subtree for lltvText and tvAD, so those ids must sit inside the banner. If one of them is
      // absent, the exception thrown comes from that nested bind, not from this method.
      ShimmerTextAdOtherBinding llShimmerBannerBinding = ShimmerTextAdOtherBinding.bind(llShimmerBanner);

      FrameLayout nativeContainer1 = rootView.findViewById(R.id.native_container1);
      if (nativeContainer1 == null) {
        id = R.id.native_container1;
        break missingId;
      }

      ProgressBar webViewLoadingProgressBar = rootView.findViewById(R.id.webViewLoadingProgressBar);
      if (webViewLoadingProgressBar == null) {
        id = R.id.webViewLoadingProgressBar;
        break missingId;
      }

      WebView webview = rootView.findViewById(R.id.webview);
      if (webview == null) {
        id = R.id.webview;
        break missingId;
      }

      return new WebCastingBinding((RelativeLayout) rootView, flAd1, headerBinding, llShimmerBannerBinding,
          nativeContainer1, webViewLoadingProgressBar, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
