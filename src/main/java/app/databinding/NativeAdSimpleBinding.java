/*
 * Collects the views of a compact native ad layout whose root is a shimmer container. bind
 * searches the given root for the app icon, body, call-to-action and headline views, the
 * NativeAdView adview, the LinearLayout lltvText and the tvAD text, and keeps them with the root
 * in one holder whose fields are final. There is no inflate method, so the layout has to be
 * inflated elsewhere and its root handed to bind. The lookups run in a fixed order and stop at the
 * first absent id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdSimpleBinding {
  public final ShimmerFrameLayout rootView;

  public final NativeAdView adview;

  public final ImageView adAppIcon;

  public final TextView adBody;

  public final TextView adCallToAction;

  public final TextView adHeadline;

  public final TextView adText;

  public final LinearLayout lltvText;

  /**
   * This is the same object as rootView; both are taken from the root given to bind.
   */
  public final ShimmerFrameLayout shimmerView;

  /**
   * Arguments go in signature order, with adview fifth and adText last, which differs from the
   * field order.
   */
  public NativeAdSimpleBinding(ShimmerFrameLayout rootView, ImageView adAppIcon,
      TextView adBody, TextView adCallToAction, TextView adHeadline, NativeAdView adview,
      ShimmerFrameLayout shimmerView, LinearLayout lltvText, TextView adText) {
    this.rootView = rootView;
    this.adview = adview;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adText = adText;
    this.lltvText = lltvText;
    this.shimmerView = shimmerView;
  }

  public static NativeAdSimpleBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      ImageView adAppIcon = rootView.findViewById(R.id.ad_app_icon);
      if (adAppIcon == null) {
        id = R.id.ad_app_icon;
        break missingId;
      }

      TextView adBody = rootView.findViewById(R.id.ad_body);
      if (adBody == null) {
        id = R.id.ad_body;
        break missingId;
      }

      TextView adCallToAction = rootView.findViewById(R.id.ad_call_to_action);
      if (adCallToAction == null) {
        id = R.id.ad_call_to_action;
        break missingId;
      }

      TextView adHeadline = rootView.findViewById(R.id.ad_headline);
      if (adHeadline == null) {
        id = R.id.ad_headline;
        break missingId;
      }

      NativeAdView adview = rootView.findViewById(R.id.adview);
      if (adview == null) {
        id = R.id.adview;
        break missingId;
      }

      // The cast comes after the five ad lookups. A non-shimmer root that holds all of them fails
      // here with a ClassCastException, not a missing-view message.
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

      // rootView and shimmerView receive the same root, as the first and seventh arguments.
      return new NativeAdSimpleBinding((ShimmerFrameLayout) rootView, adAppIcon, adBody,
          adCallToAction, adHeadline, adview, shimmerView, lltvText, adText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
