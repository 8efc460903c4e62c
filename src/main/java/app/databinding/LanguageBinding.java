/*
 * Binds the activity_language layout: a RelativeLayout root with a RecyclerView, two ad
 * FrameLayouts, and four included sections wrapped in nested bindings. The two shimmer includes
 * are both wrapped as NativeAdFullBinding. inflate builds the root and passes it to bind, which
 * finds fl_ad1, header, includenative, languageRecyclerview, ll_shimmer, ll_shimmer_banner and
 * native_container1 in that order and throws naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;

public final class LanguageBinding {
   public final FrameLayout flAd1;
   public final LanguageHeaderBinding header;
   /**
    * The field is named includeNative, but bind fills it from R.id.includenative.
    */
   public final NativeAdBinding includeNative;
   public final RecyclerView languageRecyclerview;
   /**
    * llShimmer and llShimmerBanner have the same type, so the constructor's positional order
    * (ll_shimmer before ll_shimmer_banner) decides which include each field holds.
    */
   public final NativeAdFullBinding llShimmer;
   public final NativeAdFullBinding llShimmerBanner;
   public final FrameLayout nativeContainer;
   public final RelativeLayout rootView;

   /**
    * Parameters after rootView follow field order. flAd1 and nativeContainer are both FrameLayout,
    * so swapping them still compiles.
    */
   public LanguageBinding(RelativeLayout rootView, FrameLayout flAd1, LanguageHeaderBinding header, NativeAdBinding includeNative, RecyclerView languageRecyclerview, NativeAdFullBinding llShimmer, NativeAdFullBinding llShimmerBanner, FrameLayout nativeContainer) {
      this.rootView = rootView;
      this.flAd1 = flAd1;
      this.header = header;
      this.includeNative = includeNative;
      this.languageRecyclerview = languageRecyclerview;
      this.llShimmer = llShimmer;
      this.llShimmerBanner = llShimmerBanner;
      this.nativeContainer = nativeContainer;
   }

   public static LanguageBinding bind(View rootView) {
      int id = R.id.fl_ad1;
      FrameLayout flAd1 = (FrameLayout)rootView.findViewById(R.id.fl_ad1);
      if (flAd1 != null) {
         id = R.id.header;
         View header = rootView.findViewById(R.id.header);
         if (header != null) {
            LanguageHeaderBinding headerBinding = LanguageHeaderBinding.bind(header);
            id = R.id.includenative;
            // The header local is reused for includenative, ll_shimmer and ll_shimmer_banner, and
            // each found view is bound before the local is overwritten. So the nested binds for
            // earlier views have already run when a later ID turns out to be missing.
            header = rootView.findViewById(R.id.includenative);
            if (header != null) {
               NativeAdBinding includeNativeBinding = NativeAdBinding.bind(header);
               id = R.id.languageRecyclerview;
               // Unlike the includes, the recycler view is cast directly and kept as a view, not
               // wrapped in a binding.
               RecyclerView languageRecyclerview = (RecyclerView)rootView.findViewById(R.id.languageRecyclerview);
               if (languageRecyclerview != null) {
                  id = R.id.ll_shimmer;
                  header = rootView.findViewById(R.id.ll_shimmer);
                  if (header != null) {
                     NativeAdFullBinding shimmerBinding = NativeAdFullBinding.bind(header);
                     id = R.id.ll_shimmer_banner;
                     header = rootView.findViewById(R.id.ll_shimmer_banner);
                     if (header != null) {
                        NativeAdFullBinding shimmerBannerBinding = NativeAdFullBinding.bind(header);
                        id = R.id.native_container1;
                        FrameLayout nativeContainer = (FrameLayout)rootView.findViewById(R.id.native_container1);
                        if (nativeContainer != null) {
                           return new LanguageBinding((RelativeLayout)rootView, flAd1, headerBinding, includeNativeBinding, languageRecyclerview, shimmerBinding, shimmerBannerBinding, nativeContainer);
                        }
                     }
                  }
               }
            }
         }
      }

      // For example, if fl_ad1 through ll_shimmer are present and ll_shimmer_banner is absent, id
      // still holds ll_shimmer_banner and the message names it.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static LanguageBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * When attachToParent is true, parent must not be null. The one-argument inflate passes a null
    * parent and false, so the root comes back with no parent.
    */
   public static LanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_language, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public RelativeLayout getRoot() {
      return this.rootView;
   }
}
