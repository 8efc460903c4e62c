/*
 * Holds typed references to one activity layout: a RecyclerView, two FrameLayouts and four
 * included sub-layouts, each wrapped in its own binding class. Both inflate overloads end in bind,
 * which finds every required view by ID in field order; an include's root is wrapped by its
 * binding class as soon as it is found, before later IDs are checked. Any missing ID aborts with
 * an exception naming it, so bind only returns a complete holder.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;

public final class FoldersImageBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * Found under the ID fl_ad1, not fl_ad.
   */
  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final RecyclerView gvFolder;

  @NonNull
  public final ImageHeaderBinding header;

  @NonNull
  public final NativeAdBinding includenative;

  @NonNull
  public final ShimmerTextAdOtherBinding llShimmerBanner;

  @NonNull
  public final NativeAdSimpleBinding llShimmerNative;

  @NonNull
  public final FrameLayout nativeContainer1;

  public FoldersImageBinding(@NonNull RelativeLayout root, @NonNull FrameLayout flAd,
      @NonNull RecyclerView gvFolder, @NonNull ImageHeaderBinding header,
      @NonNull NativeAdBinding includenative, @NonNull ShimmerTextAdOtherBinding llShimmerBanner,
      @NonNull NativeAdSimpleBinding llShimmerNative,
      @NonNull FrameLayout nativeContainer1) {
    this.root = root;
    this.flAd = flAd;
    this.gvFolder = gvFolder;
    this.header = header;
    this.includenative = includenative;
    this.llShimmerBanner = llShimmerBanner;
    this.llShimmerNative = llShimmerNative;
    this.nativeContainer1 = nativeContainer1;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FoldersImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoldersImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent only supplying layout parameters; attaching with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.folders_image_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoldersImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id is set before each one, so if gv_folder and header were
    // both absent the error would name gv_folder.
    missingId: {
      id = R.id.fl_ad1;
      FrameLayout flAd = (FrameLayout) rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.gv_folder;
      RecyclerView gvFolder = (RecyclerView) rootView.findViewById(id);
      if (gvFolder == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs right after the null check and before the remaining lookups, so
      // anything it throws surfaces ahead of checks on later IDs.
      ImageHeaderBinding binding_header = ImageHeaderBinding.bind(header);

      id = R.id.includenative;
      View includenative = rootView.findViewById(id);
      if (includenative == null) {
        break missingId;
      }
      NativeAdBinding binding_includenative = NativeAdBinding.bind(includenative);

      id = R.id.ll_shimmer_banner;
      View llShimmerBanner = rootView.findViewById(id);
      if (llShimmerBanner == null) {
        break missingId;
      }
      ShimmerTextAdOtherBinding binding_llShimmerBanner = ShimmerTextAdOtherBinding.bind(llShimmerBanner);

      id = R.id.ll_shimmer_native;
      View llShimmerNative = rootView.findViewById(id);
      if (llShimmerNative == null) {
        break missingId;
      }
      NativeAdSimpleBinding binding_llShimmerNative = NativeAdSimpleBinding.bind(llShimmerNative);

      id = R.id.native_container1;
      FrameLayout nativeContainer1 = (FrameLayout) rootView.findViewById(id);
      if (nativeContainer1 == null) {
        break missingId;
      }

      // flAd and nativeContainer1 share a type, so swapping them here would compile but misassign.
      return new FoldersImageBinding((RelativeLayout) rootView, flAd, gvFolder, binding_header,
          binding_includenative, binding_llShimmerBanner, binding_llShimmerNative, nativeContainer1
      );
    }
    // Reached only through a break, with id holding the missing ID; getResourceName gives its full
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
