/*
 * Gives typed access to the views of the activity_connection layout: a Lottie animation view, a
 * device list RecyclerView, a text label, ad containers and two nested bindings. Both inflate
 * overloads inflate that layout and pass its root to bind. bind finds each child by id in a fixed
 * order, wraps the two included sub-layouts in their binding classes and builds the object; the
 * first missing id ends the search with an exception naming it. The fields are final and set once
 * by the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;

public final class ConnectionBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationConnect;

  @NonNull
  public final FrameLayout flAd1;

  /**
   * Nested binding built from the view with id header; its children are checked by
   * ManualHeaderBinding.bind during this class's bind.
   */
  @NonNull
  public final ManualHeaderBinding header;

  @NonNull
  public final LinearLayout llNoDeviceFound;

  /**
   * Bound from id ll_shimmer_collpasive_banner and wrapped as NativeAdSimpleBinding, so that view
   * must contain the children NativeAdSimpleBinding.bind requires.
   */
  @NonNull
  public final NativeAdSimpleBinding llShimmerCollpasiveBanner;

  @NonNull
  public final FrameLayout nativeContainer1;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView txtWifi;

  public ConnectionBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationConnect, @NonNull FrameLayout flAd1,
      @NonNull ManualHeaderBinding header, @NonNull LinearLayout llNoDeviceFound,
      @NonNull NativeAdSimpleBinding llShimmerCollpasiveBanner,
      @NonNull FrameLayout nativeContainer1, @NonNull RecyclerView rvList,
      @NonNull TextView txtWifi) {
    this.rootView = rootView;
    this.animationConnect = animationConnect;
    this.flAd1 = flAd1;
    this.header = header;
    this.llNoDeviceFound = llNoDeviceFound;
    this.llShimmerCollpasiveBanner = llShimmerCollpasiveBanner;
    this.nativeContainer1 = nativeContainer1;
    this.rvList = rvList;
    this.txtWifi = txtWifi;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the layout root; parent
    // only supplies layout parameters here.
    View root = inflater.inflate(R.layout.activity_connection, parent, false);
    // With attachToParent true, a null parent raises NullPointerException at addView, so callers
    // passing true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectionBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup so that it still names the missing view when the block is
      // left by a break.
      id = R.id.animationConnect;
      LottieAnimationView animationConnect = rootView.findViewById(id);
      if (animationConnect == null) {
        break missingId;
      }

      id = R.id.fl_ad1;
      FrameLayout flAd1 = rootView.findViewById(id);
      if (flAd1 == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Called before the remaining lookups, so a failure inside the header layout is reported
      // ahead of any missing id that comes later in this method.
      ManualHeaderBinding binding_header = ManualHeaderBinding.bind(header);

      id = R.id.llNoDeviceFound;
      LinearLayout llNoDeviceFound = rootView.findViewById(id);
      if (llNoDeviceFound == null) {
        break missingId;
      }

      id = R.id.ll_shimmer_collpasive_banner;
      View llShimmerCollpasiveBanner = rootView.findViewById(id);
      if (llShimmerCollpasiveBanner == null) {
        break missingId;
      }
      // Same wrap-after-find pattern as the header; this nested bind runs before
      // native_container1, rvList and txtWifi are looked up.
      NativeAdSimpleBinding binding_llShimmerCollpasiveBanner = NativeAdSimpleBinding.bind(llShimmerCollpasiveBanner);

      id = R.id.native_container1;
      FrameLayout nativeContainer1 = rootView.findViewById(id);
      if (nativeContainer1 == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.txtWifi;
      TextView txtWifi = rootView.findViewById(id);
      if (txtWifi == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups succeed, so a wrong root
      // type throws ClassCastException rather than the missing-view message.
      return new ConnectionBinding((RelativeLayout) rootView, animationConnect, flAd1,
          binding_header, llNoDeviceFound, binding_llShimmerCollpasiveBanner, nativeContainer1,
          rvList, txtWifi);
    }
    // getResourceName converts the id left by the break into its resource name, giving a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
