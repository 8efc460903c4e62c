/*
 * Collects the views of a full native ad layout whose root is a shimmer container. bind searches
 * the given root for the advertiser, icon, body, call-to-action, headline, media, price, stars and
 * store views, the NativeAdView adview, the LinearLayout lltvText, the CardView mainAdsCard and
 * the tvAD text, and keeps them in one holder whose fields are final. There is no inflate method
 * here, so the layout must be inflated elsewhere and its root passed in. Each lookup searches the
 * root and all its descendants, so these views may sit at any depth below the shimmer root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdFullBinding {
  public final ShimmerFrameLayout rootView;

  public final NativeAdView adview;

  public final TextView adAdvertiser;

  public final ImageView adAppIcon;

  public final TextView adBody;

  public final TextView adCallToAction;

  public final TextView adHeadline;

  public final MediaView adMedia;

  public final TextView adPrice;

  public final RatingBar adStars;

  public final TextView adStore;

  public final TextView adText;

  public final CardView mainAdsCard;

  public final LinearLayout lltvText;

  /**
   * Refers to the same object as rootView, because both are set from the one root passed to bind.
   */
  public final ShimmerFrameLayout shimmerView;

  /**
   * The parameter order differs from the field order: adview comes after adStore and adText comes
   * last. Callers must match this signature, not the field list.
   */
  public NativeAdFullBinding(ShimmerFrameLayout rootView, TextView adAdvertiser,
      ImageView adAppIcon, TextView adBody, TextView adCallToAction, TextView adHeadline,
      MediaView adMedia, TextView adPrice, RatingBar adStars, TextView adStore,
      NativeAdView adview, ShimmerFrameLayout shimmerView, LinearLayout lltvText,
      CardView mainAdsCard, TextView adText) {
    this.rootView = rootView;
    this.adview = adview;
    this.adAdvertiser = adAdvertiser;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.adPrice = adPrice;
    this.adStars = adStars;
    this.adStore = adStore;
    this.adText = adText;
    this.mainAdsCard = mainAdsCard;
    this.lltvText = lltvText;
    this.shimmerView = shimmerView;
  }

  public static NativeAdFullBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      TextView adAdvertiser = rootView.findViewById(R.id.ad_advertiser);
      if (adAdvertiser == null) {
        id = R.id.ad_advertiser;
        break missingId;
      }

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

      MediaView adMedia = rootView.findViewById(R.id.ad_media);
      if (adMedia == null) {
        id = R.id.ad_media;
        break missingId;
      }

      TextView adPrice = rootView.findViewById(R.id.ad_price);
      if (adPrice == null) {
        id = R.id.ad_price;
        break missingId;
      }

      RatingBar adStars = rootView.findViewById(R.id.ad_stars);
      if (adStars == null) {
        id = R.id.ad_stars;
        break missingId;
      }

      TextView adStore = rootView.findViewById(R.id.ad_store);
      if (adStore == null) {
        id = R.id.ad_store;
        break missingId;
      }

      NativeAdView adview = rootView.findViewById(R.id.adview);
      if (adview == null) {
        id = R.id.adview;
        break missingId;
      }

      // The root is cast only after the ten ad view lookups. A non-shimmer root that lacks, say,
      // ad_body reports the missing id, but one that has all ten views fails here with a
      // ClassCastException.
      ShimmerFrameLayout shimmerView = (ShimmerFrameLayout) rootView;

      LinearLayout lltvText = rootView.findViewById(R.id.lltvText);
      if (lltvText == null) {
        id = R.id.lltvText;
        break missingId;
      }

      CardView mainAdsCard = rootView.findViewById(R.id.mainAdsCard);
      if (mainAdsCard == null) {
        id = R.id.mainAdsCard;
        break missingId;
      }

      TextView adText = rootView.findViewById(R.id.tvAD);
      if (adText == null) {
        id = R.id.tvAD;
        break missingId;
      }

      // rootView and shimmerView are the same object, passed as the first and twelfth arguments.
      return new NativeAdFullBinding((ShimmerFrameLayout) rootView, adAdvertiser, adAppIcon,
          adBody, adCallToAction, adHeadline, adMedia, adPrice, adStars, adStore, adview,
          shimmerView, lltvText, mainAdsCard, adText);
    }
    // This line is reached only through a break, and every break sets id first. For example, a
    // layout lacking ad_price but holding every view checked before it ends here with ad_price's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
