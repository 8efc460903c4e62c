/*
 * Gives typed access to the views of the activity_guide layout: a text button, three dot views, a
 * pager, a Lottie loading view, ad containers and three nested ad bindings. Both inflate overloads
 * inflate that layout and pass the root to bind, which finds each child by id, wraps the included
 * sub-layouts and calls the constructor. Lookup stops at the first missing id, and the resource
 * name of that id goes into the thrown exception. The constructor only stores references, so the
 * fields share the view tree returned by getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;

public final class GuideBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound from id ll_shimmer_banner; nativeShimmer below is bound from ll_shimmer_native, and both
   * use NativeAdFullBinding, so each of those views must hold the children that class requires.
   */
  @NonNull
  public final NativeAdFullBinding bannerShimmer;

  @NonNull
  public final TextView btnNextOne;

  @NonNull
  public final FrameLayout flAd1;

  @NonNull
  public final NativeAdFullBinding nativeShimmer;

  /**
   * dot1 to dot3 are held as plain View, so only base View operations are available on them
   * without a cast.
   */
  @NonNull
  public final View dot1;

  @NonNull
  public final View dot2;

  @NonNull
  public final View dot3;

  /**
   * Typed as LottieAnimationView here, whereas the loading field in AudioPreviewBinding is a
   * LinearLayout; the two layouts use the same id with different view types.
   */
  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final FrameLayout nativeContainer1;

  @NonNull
  public final NativeAdBinding includenative;

  @NonNull
  public final ViewPager viewPagerMain;

  /**
   * Only assigns. bannerShimmer and nativeShimmer are adjacent parameters of the same type, so
   * swapping them in bind would compile and bind each field to the other view.
   */
  public GuideBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnNextOne,
      @NonNull View dot1, @NonNull View dot2, @NonNull View dot3, @NonNull FrameLayout flAd1,
      @NonNull NativeAdBinding includenative, @NonNull NativeAdFullBinding bannerShimmer,
      @NonNull NativeAdFullBinding nativeShimmer, @NonNull LottieAnimationView loading,
      @NonNull FrameLayout nativeContainer1, @NonNull ViewPager viewPagerMain) {
    this.rootView = rootView;
    this.bannerShimmer = bannerShimmer;
    this.btnNextOne = btnNextOne;
    this.flAd1 = flAd1;
    this.nativeShimmer = nativeShimmer;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.loading = loading;
    this.nativeContainer1 = nativeContainer1;
    this.includenative = includenative;
    this.viewPagerMain = viewPagerMain;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, comes back; attaching is done
    // separately when requested.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup so that it still names the missing view when the block is
      // left by a break.
      id = R.id.btnNextOne;
      TextView btnNextOne = rootView.findViewById(id);
      if (btnNextOne == null) {
        break missingId;
      }

      id = R.id.dot1;
      View dot1 = rootView.findViewById(id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      View dot2 = rootView.findViewById(id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot3;
      View dot3 = rootView.findViewById(id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.fl_ad1;
      FrameLayout flAd1 = rootView.findViewById(id);
      if (flAd1 == null) {
        break missingId;
      }

      id = R.id.includenative;
      View includenative = rootView.findViewById(id);
      if (includenative == null) {
        break missingId;
      }
      // Nested bind runs immediately, so a child missing inside includenative is reported before
      // ll_shimmer_banner is checked.
      NativeAdBinding binding_includenative = NativeAdBinding.bind(includenative);

      id = R.id.ll_shimmer_banner;
      View llShimmerBanner = rootView.findViewById(id);
      if (llShimmerBanner == null) {
        break missingId;
      }
      // Local name follows the id; the result is passed to the bannerShimmer parameter of the
      // constructor.
      NativeAdFullBinding binding_llShimmerBanner = NativeAdFullBinding.bind(llShimmerBanner);

      id = R.id.ll_shimmer_native;
      View llShimmerNative = rootView.findViewById(id);
      if (llShimmerNative == null) {
        break missingId;
      }
      NativeAdFullBinding binding_llShimmerNative = NativeAdFullBinding.bind(llShimmerNative);

      id = R.id.loading;
      LottieAnimationView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.native_container1;
      FrameLayout nativeContainer1 = rootView.findViewById(id);
      if (nativeContainer1 == null) {
        break missingId;
      }

      id = R.id.viewPagerMain;
      ViewPager viewPagerMain = rootView.findViewById(id);
      if (viewPagerMain == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeds; arguments follow the
      // constructor's parameter order.
      return new GuideBinding((RelativeLayout) rootView, btnNextOne, dot1, dot2, dot3, flAd1,
          binding_includenative, binding_llShimmerBanner, binding_llShimmerNative, loading,
          nativeContainer1, viewPagerMain);
    }
    // Reached only through a break; the id's resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
