/*
 * Binds the activity_how_to_use_guide layout: a RelativeLayout root with two ad FrameLayouts and
 * three included sections, each wrapped in its own nested binding. inflate creates the root
 * unattached and passes it to bind. bind finds fl_ad1, header, ll_shimmer_banner,
 * ll_shimmer_native and native_container1 in that order. It builds each nested binding as soon as
 * its view is found, and throws naming the first ID that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;

public final class HowToUseGuideBinding {
   public final FrameLayout flAd1;
   /**
    * header, llShimmerBanner and llShimmerNative hold nested bindings built from the included
    * views, not the views themselves.
    */
   public final BackHeaderBinding header;
   public final ShimmerTextAdBinding llShimmerBanner;
   public final NativeAdSimpleBinding llShimmerNative;
   public final FrameLayout nativeContainer;
   public final RelativeLayout rootView;

   public HowToUseGuideBinding(RelativeLayout rootView, FrameLayout flAd1, BackHeaderBinding header, ShimmerTextAdBinding llShimmerBanner, NativeAdSimpleBinding llShimmerNative, FrameLayout nativeContainer) {
      this.rootView = rootView;
      this.flAd1 = flAd1;
      this.header = header;
      this.llShimmerBanner = llShimmerBanner;
      this.llShimmerNative = llShimmerNative;
      this.nativeContainer = nativeContainer;
   }

   public static HowToUseGuideBinding bind(View rootView) {
      int id = R.id.fl_ad1;
      FrameLayout flAd1 = (FrameLayout)rootView.findViewById(R.id.fl_ad1);
      if (flAd1 != null) {
         id = R.id.header;
         // The local header is reused for the banner and native lookups. Each found view is handed
         // to its nested bind before the variable is overwritten, so nothing is lost.
         View header = rootView.findViewById(R.id.header);
         if (header != null) {
            // Nested bindings are built as the lookups go. If a later ID is missing, the method
            // still throws, even though earlier nested binds have already run.
            BackHeaderBinding headerBinding = BackHeaderBinding.bind(header);
            id = R.id.ll_shimmer_banner;
            header = rootView.findViewById(R.id.ll_shimmer_banner);
            if (header != null) {
               ShimmerTextAdBinding shimmerBannerBinding = ShimmerTextAdBinding.bind(header);
               id = R.id.ll_shimmer_native;
               header = rootView.findViewById(R.id.ll_shimmer_native);
               if (header != null) {
                  NativeAdSimpleBinding shimmerNativeBinding = NativeAdSimpleBinding.bind(header);
                  id = R.id.native_container1;
                  FrameLayout nativeContainer = (FrameLayout)rootView.findViewById(R.id.native_container1);
                  if (nativeContainer != null) {
                     return new HowToUseGuideBinding((RelativeLayout)rootView, flAd1, headerBinding, shimmerBannerBinding, shimmerNativeBinding, nativeContainer);
                  }
               }
            }
         }
      }

      // getResourceName turns the last attempted int ID into its full resource name, so the
      // message names the view instead of giving a number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static HowToUseGuideBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static HowToUseGuideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_how_to_use_guide, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public RelativeLayout getRoot() {
      return this.rootView;
   }
}
