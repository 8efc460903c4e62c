/*
 * Holds typed references to one activity layout with twenty-four required children, among them a
 * CupertinoSwitch from a third-party library and four included sub-layouts wrapped in their own
 * binding classes. Both inflate overloads end in bind, which looks up each child by ID in a fixed
 * order, wraps each include root as soon as it is found, and passes everything positionally to the
 * constructor. A single missing ID aborts the whole bind with an exception naming it, so bind only
 * ever hands back a fully populated holder. Fields are final and read directly; there are no
 * setters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;

import io.github.vejei.cupertinoswitch.CupertinoSwitch;

public final class MainOptionActivityBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout Audios;

  @NonNull
  public final RelativeLayout Images;

  /**
   * Typed as CupertinoSwitch; bind casts to this class, so replacing the widget in the layout with
   * another switch type throws ClassCastException in bind.
   */
  @NonNull
  public final CupertinoSwitch PermissionSwitch;

  @NonNull
  public final RelativeLayout PermissionView;

  @NonNull
  public final ImageView ScreenCast;

  @NonNull
  public final RelativeLayout Videos;

  @NonNull
  public final RelativeLayout WebCast;

  @NonNull
  public final TextView btnGrantPermission;

  /**
   * flAd and flAd1 map to the IDs fl_ad and fl_ad1 respectively, both FrameLayouts, so they are
   * easy to confuse when passing them on.
   */
  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final FrameLayout flAd1;

  @NonNull
  public final ImageView imgDeviceConnectingIcon;

  @NonNull
  public final ImageView imgFwdConnectingIcon;

  @NonNull
  public final NativeAdBinding includenative;

  /**
   * llConnectView and llDeviceConnected are separate required RelativeLayouts; bind fails unless
   * the layout holds both at the same time.
   */
  @NonNull
  public final RelativeLayout llConnectView;

  @NonNull
  public final RelativeLayout llDeviceConnected;

  @NonNull
  public final ImageView llSetting;

  /**
   * The three shimmer includes each have their own binding class (Alt, plain and Third), so their
   * children are reached through different nested objects.
   */
  @NonNull
  public final ShimmerTextAdAltBinding llShimmerBanner;

  @NonNull
  public final ShimmerTextAdBinding llShimmerCollpasiveBanner;

  @NonNull
  public final ShimmerTextAdThirdBinding llShimmerNative;

  /**
   * llmain is the only LinearLayout child; bind casts it to that class.
   */
  @NonNull
  public final LinearLayout llmain;

  @NonNull
  public final FrameLayout nativeContainer;

  @NonNull
  public final FrameLayout nativeContainer1;

  @NonNull
  public final TextView txtDeviceConnName;

  @NonNull
  public final TextView txtDeviceConnStatus;

  /**
   * Takes the root and twenty-four children positionally; many share a type (eight RelativeLayouts
   * including the root, four FrameLayouts, four ImageViews, three TextViews), so a misordered call
   * still compiles and assigns the wrong views.
   */
  public MainOptionActivityBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout Audios, @NonNull RelativeLayout Images,
      @NonNull CupertinoSwitch PermissionSwitch, @NonNull RelativeLayout PermissionView,
      @NonNull ImageView ScreenCast, @NonNull RelativeLayout Videos,
      @NonNull RelativeLayout WebCast, @NonNull TextView btnGrantPermission,
      @NonNull FrameLayout flAd, @NonNull FrameLayout flAd1,
      @NonNull ImageView imgDeviceConnectingIcon, @NonNull ImageView imgFwdConnectingIcon,
      @NonNull NativeAdBinding includenative, @NonNull RelativeLayout llConnectView,
      @NonNull RelativeLayout llDeviceConnected, @NonNull ImageView llSetting,
      @NonNull ShimmerTextAdAltBinding llShimmerBanner,
      @NonNull ShimmerTextAdBinding llShimmerCollpasiveBanner,
      @NonNull ShimmerTextAdThirdBinding llShimmerNative, @NonNull LinearLayout llmain,
      @NonNull FrameLayout nativeContainer, @NonNull FrameLayout nativeContainer1,
      @NonNull TextView txtDeviceConnName, @NonNull TextView txtDeviceConnStatus) {
    this.root = root;
    this.Audios = Audios;
    this.Images = Images;
    this.PermissionSwitch = PermissionSwitch;
    this.PermissionView = PermissionView;
    this.ScreenCast = ScreenCast;
    this.Videos = Videos;
    this.WebCast = WebCast;
    this.btnGrantPermission = btnGrantPermission;
    this.flAd = flAd;
    this.flAd1 = flAd1;
    this.imgDeviceConnectingIcon = imgDeviceConnectingIcon;
    this.imgFwdConnectingIcon = imgFwdConnectingIcon;
    this.includenative = includenative;
    this.llConnectView = llConnectView;
    this.llDeviceConnected = llDeviceConnected;
    this.llSetting = llSetting;
    this.llShimmerBanner = llShimmerBanner;
    this.llShimmerCollpasiveBanner = llShimmerCollpasiveBanner;
    this.llShimmerNative = llShimmerNative;
    this.llmain = llmain;
    this.nativeContainer = nativeContainer;
    this.nativeContainer1 = nativeContainer1;
    this.txtDeviceConnName = txtDeviceConnName;
    this.txtDeviceConnStatus = txtDeviceConnStatus;
  }

  /**
   * Returns the same root instance bind received, cast to RelativeLayout.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainOptionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout parameters from XML are not applied to any container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainOptionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent only supplies layout parameters, and a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.app_main_option_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainOptionActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each of the twenty-four steps sets id before searching, so a break leaves id naming the
    // first absent view in this order; if Images and txtDeviceConnStatus were both missing, only
    // Images would be reported, and once it was present the next run would report
    // txtDeviceConnStatus.
    missingId: {
      id = R.id.Audios;
      RelativeLayout Audios = (RelativeLayout) rootView.findViewById(id);
      if (Audios == null) {
        break missingId;
      }

      id = R.id.Images;
      RelativeLayout Images = (RelativeLayout) rootView.findViewById(id);
      if (Images == null) {
        break missingId;
      }

      id = R.id.PermissionSwitch;
      CupertinoSwitch PermissionSwitch = (CupertinoSwitch) rootView.findViewById(id);
      if (PermissionSwitch == null) {
        break missingId;
      }

      id = R.id.PermissionView;
      RelativeLayout PermissionView = (RelativeLayout) rootView.findViewById(id);
      if (PermissionView == null) {
        break missingId;
      }

      id = R.id.ScreenCast;
      ImageView ScreenCast = (ImageView) rootView.findViewById(id);
      if (ScreenCast == null) {
        break missingId;
      }

      id = R.id.Videos;
      RelativeLayout Videos = (RelativeLayout) rootView.findViewById(id);
      if (Videos == null) {
        break missingId;
      }

      id = R.id.WebCast;
      RelativeLayout WebCast = (RelativeLayout) rootView.findViewById(id);
      if (WebCast == null) {
        break missingId;
      }

      id = R.id.btnGrantPermission;
      TextView btnGrantPermission = (TextView) rootView.findViewById(id);
      if (btnGrantPermission == null) {
        break missingId;
      }

      // The ID fl_ad fills flAd here and fl_ad1 fills flAd1 next; in the exit dialog and folders
      // bindings of this package, fl_ad1 fills a field named flAd instead.
      id = R.id.fl_ad;
      FrameLayout flAd = (FrameLayout) rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.fl_ad1;
      FrameLayout flAd1 = (FrameLayout) rootView.findViewById(id);
      if (flAd1 == null) {
        break missingId;
      }

      id = R.id.img_device_connecting_icon;
      ImageView imgDeviceConnectingIcon = (ImageView) rootView.findViewById(id);
      if (imgDeviceConnectingIcon == null) {
        break missingId;
      }

      id = R.id.img_fwd_connecting_icon;
      ImageView imgFwdConnectingIcon = (ImageView) rootView.findViewById(id);
      if (imgFwdConnectingIcon == null) {
        break missingId;
      }

      id = R.id.includenative;
      // Looked up as a plain View without a cast; typed access comes from wrapping it with
      // NativeAdBinding.bind once the null check passes.
      View includenative = rootView.findViewById(id);
      if (includenative == null) {
        break missingId;
      }
      NativeAdBinding binding_includenative = NativeAdBinding.bind(includenative);

      id = R.id.llConnectView;
      RelativeLayout llConnectView = (RelativeLayout) rootView.findViewById(id);
      if (llConnectView == null) {
        break missingId;
      }

      id = R.id.llDeviceConnected;
      RelativeLayout llDeviceConnected = (RelativeLayout) rootView.findViewById(id);
      if (llDeviceConnected == null) {
        break missingId;
      }

      id = R.id.llSetting;
      ImageView llSetting = (ImageView) rootView.findViewById(id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_shimmer_banner;
      View llShimmerBanner = rootView.findViewById(id);
      if (llShimmerBanner == null) {
        break missingId;
      }
      // Each shimmer include is wrapped right after its null check, so an exception from a nested
      // bind surfaces before later IDs such as llmain are checked.
      ShimmerTextAdAltBinding binding_llShimmerBanner = ShimmerTextAdAltBinding.bind(llShimmerBanner);

      id = R.id.ll_shimmer_collpasive_banner;
      View llShimmerCollpasiveBanner = rootView.findViewById(id);
      if (llShimmerCollpasiveBanner == null) {
        break missingId;
      }
      ShimmerTextAdBinding binding_llShimmerCollpasiveBanner = ShimmerTextAdBinding.bind(llShimmerCollpasiveBanner);

      id = R.id.ll_shimmer_native;
      View llShimmerNative = rootView.findViewById(id);
      if (llShimmerNative == null) {
        break missingId;
      }
      ShimmerTextAdThirdBinding binding_llShimmerNative = ShimmerTextAdThirdBinding.bind(llShimmerNative);

      id = R.id.llmain;
      LinearLayout llmain = (LinearLayout) rootView.findViewById(id);
      if (llmain == null) {
        break missingId;
      }

      id = R.id.native_container;
      FrameLayout nativeContainer = (FrameLayout) rootView.findViewById(id);
      if (nativeContainer == null) {
        break missingId;
      }

      id = R.id.native_container1;
      FrameLayout nativeContainer1 = (FrameLayout) rootView.findViewById(id);
      if (nativeContainer1 == null) {
        break missingId;
      }

      id = R.id.txtDeviceConnName;
      TextView txtDeviceConnName = (TextView) rootView.findViewById(id);
      if (txtDeviceConnName == null) {
        break missingId;
      }

      id = R.id.txtDeviceConnStatus;
      TextView txtDeviceConnStatus = (TextView) rootView.findViewById(id);
      if (txtDeviceConnStatus == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly; the four nested
      // bindings are passed, not the raw include views.
      return new MainOptionActivityBinding((RelativeLayout) rootView, Audios, Images,
          PermissionSwitch, PermissionView, ScreenCast, Videos, WebCast, btnGrantPermission,
          flAd, flAd1, imgDeviceConnectingIcon, imgFwdConnectingIcon, binding_includenative,
          llConnectView, llDeviceConnected, llSetting, binding_llShimmerBanner,
          binding_llShimmerCollpasiveBanner, binding_llShimmerNative, llmain, nativeContainer,
          nativeContainer1, txtDeviceConnName, txtDeviceConnStatus);
    }
    // Reached only by break; getResourceName turns the numeric id into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
