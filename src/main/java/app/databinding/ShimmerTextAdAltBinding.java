/*
 * Wraps a shimmer placeholder for a text ad. bind casts the given root to ShimmerFrameLayout,
 * finds the LinearLayout lltvText and the tvAD text beneath it, and keeps them in one holder whose
 * fields are final. If a view is missing, it fails with the resource name of the first missing id.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerTextAdAltBinding {
  public final ShimmerFrameLayout rootView;

  public final TextView adText;

  public final LinearLayout lltvText;

  /**
   * Holds the very object stored in rootView.
   */
  public final ShimmerFrameLayout shimmerView;

  public ShimmerTextAdAltBinding(ShimmerFrameLayout rootView, ShimmerFrameLayout shimmerView,
      LinearLayout lltvText, TextView adText) {
    this.rootView = rootView;
    this.adText = adText;
    this.lltvText = lltvText;
    this.shimmerView = shimmerView;
  }

  public static ShimmerTextAdAltBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws a ClassCastException
      // even when lltvText and tvAD are both present.
      ShimmerFrameLayout shimmerView = (ShimmerFrameLayout) rootView;

      LinearLayout lltvText = rootView.findViewById(R.id.lltvText);
      if (lltvText == null) {
        id = R.id.lltvText;
        break missingId;
      }

      TextView adText = rootView.findViewById(R.id.tvAD);
      if (adText == null) {
        id = R.id.tvAD;
        break missingId;
      }

      return new ShimmerTextAdAltBinding((ShimmerFrameLayout) rootView, shimmerView, lltvText,
          adText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
