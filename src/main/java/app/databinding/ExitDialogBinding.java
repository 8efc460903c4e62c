/*
 * Holds typed references to one dialog layout, including two included sub-layouts that are wrapped
 * in their own binding objects rather than kept as raw views. Both inflate overloads end in bind,
 * which checks each required view in turn and either builds the holder or throws naming the first
 * missing ID.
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

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;

public final class ExitDialogBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView exit;

  @NonNull
  public final FrameLayout flAd;

  /**
   * Built in bind by passing the include's root view to NativeAdBinding.bind, so its children are
   * reached through this nested object.
   */
  @NonNull
  public final NativeAdBinding includenative;

  @NonNull
  public final NativeAdFullBinding llShimmerBigNative;

  @NonNull
  public final FrameLayout nativeContainer1;

  public ExitDialogBinding(@NonNull RelativeLayout root, @NonNull TextView exit,
      @NonNull FrameLayout flAd, @NonNull NativeAdBinding includenative,
      @NonNull NativeAdFullBinding llShimmerBigNative,
      @NonNull FrameLayout nativeContainer1) {
    this.root = root;
    this.exit = exit;
    this.flAd = flAd;
    this.includenative = includenative;
    this.llShimmerBigNative = llShimmerBigNative;
    this.nativeContainer1 = nativeContainer1;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent only lends layout parameters, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dailog_exit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.exit;
      TextView exit = (TextView) rootView.findViewById(id);
      if (exit == null) {
        break missingId;
      }

      // The field flAd is filled from the ID fl_ad1; the field name and XML ID differ, so a search
      // by either name alone misses the pair.
      id = R.id.fl_ad1;
      FrameLayout flAd = (FrameLayout) rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.includenative;
      // Only checked for null here; the nested bind on the next line runs after this check, so it
      // never receives null from this path.
      View includenative = rootView.findViewById(id);
      if (includenative == null) {
        break missingId;
      }
      NativeAdBinding binding_includenative = NativeAdBinding.bind(includenative);

      id = R.id.ll_shimmer_big_native;
      View llShimmerBigNative = rootView.findViewById(id);
      if (llShimmerBigNative == null) {
        break missingId;
      }
      NativeAdFullBinding binding_llShimmerBigNative = NativeAdFullBinding.bind(llShimmerBigNative);

      id = R.id.native_container1;
      FrameLayout nativeContainer1 = (FrameLayout) rootView.findViewById(id);
      if (nativeContainer1 == null) {
        break missingId;
      }

      return new ExitDialogBinding((RelativeLayout) rootView, exit, flAd, binding_includenative,
          binding_llShimmerBigNative, nativeContainer1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
