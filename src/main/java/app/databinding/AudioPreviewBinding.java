/*
 * Holds typed references to the views of the activity_audio_preview layout, so callers reach the
 * playback buttons, seek bar, duration labels, pagers, list and ad containers without repeated
 * lookups. Both inflate overloads inflate that layout and hand its root to bind; callers holding
 * an already inflated root call bind directly. bind finds each required child by id, wraps the
 * included sub-layouts in their own binding classes, then calls the constructor, which only stores
 * the references. If any required child is absent, bind throws instead of returning a partly
 * filled object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;

public final class AudioPreviewBinding {
  /**
   * The layout's root; bind casts the view it receives to RelativeLayout, so the layout's top
   * element has to be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView btnForward10s;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPauseVideo;

  @NonNull
  public final ImageView btnPlayVideo;

  @NonNull
  public final ImageView btnPrevious;

  @NonNull
  public final ImageView btnRewind10s;

  @NonNull
  public final ImageView btnVolumeDown;

  @NonNull
  public final ImageView btnVolumeUp;

  @NonNull
  public final ImageView btnplaylist;

  @NonNull
  public final ImageView btnvolumUnmute;

  @NonNull
  public final ImageView btnvolumeMute;

  @NonNull
  public final CardView card;

  @NonNull
  public final FrameLayout flAd1;

  /**
   * Nested binding built from the view with id header; the header's own children are reached
   * through it, not through this class.
   */
  @NonNull
  public final ImageHeaderBinding header;

  /**
   * Nested binding over the view with id includenative, giving access to that sub-layout's
   * addcontain, bannerNative, flShimemr and nativeDetail views.
   */
  @NonNull
  public final NativeAdBinding includenative;

  @NonNull
  public final LinearLayout llMediaController;

  @NonNull
  public final LinearLayout llPlaylist;

  /**
   * Built from the view with id ll_shimmer_banner; because its bind runs inside this class's bind,
   * that view must contain whatever children ShimmerTextAdBinding requires.
   */
  @NonNull
  public final ShimmerTextAdBinding llShimmerBanner;

  @NonNull
  public final NativeAdSimpleBinding llShimmerNative;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final FrameLayout nativeContainer1;

  @NonNull
  public final RecyclerView rvImageViewPager;

  @NonNull
  public final FrameLayout rvView;

  @NonNull
  public final TextView txtEndDuration;

  @NonNull
  public final TextView txtStartDuration;

  @NonNull
  public final TextView txtVideoTitle;

  @NonNull
  public final ViewPager viewPagerMain;

  @NonNull
  public final SeekBar videoSeeker;

  /**
   * Bound from id ViewUnClick, and the two viewpager fields below from Viewpager_playNext and
   * Viewpager_playPrevious; the ids keep their capital first letter, so search the layout by the
   * id, not by the field name.
   */
  @NonNull
  public final View viewUnClick;

  @NonNull
  public final ImageView viewpagerPlayNext;

  @NonNull
  public final ImageView viewpagerPlayPrevious;

  /**
   * Performs no checks and only assigns; non-null values are guaranteed only when it is reached
   * through bind. The parameter order differs from the field order, and fourteen parameters share
   * the type ImageView, so a swapped argument in bind would still compile and silently point a
   * field at the wrong view.
   */
  public AudioPreviewBinding(@NonNull RelativeLayout rootView, @NonNull View viewUnClick,
      @NonNull ImageView viewpagerPlayNext, @NonNull ImageView viewpagerPlayPrevious,
      @NonNull ImageView btnForward10s, @NonNull ImageView btnNext, @NonNull ImageView btnPauseVideo,
      @NonNull ImageView btnPlayVideo, @NonNull ImageView btnPrevious,
      @NonNull ImageView btnRewind10s, @NonNull ImageView btnVolumeDown,
      @NonNull ImageView btnVolumeUp, @NonNull ImageView btnplaylist,
      @NonNull ImageView btnvolumUnmute, @NonNull ImageView btnvolumeMute, @NonNull CardView card,
      @NonNull FrameLayout flAd1, @NonNull ImageHeaderBinding header,
      @NonNull NativeAdBinding includenative, @NonNull LinearLayout llMediaController,
      @NonNull LinearLayout llPlaylist, @NonNull ShimmerTextAdBinding llShimmerBanner,
      @NonNull NativeAdSimpleBinding llShimmerNative, @NonNull LinearLayout loading,
      @NonNull FrameLayout nativeContainer1, @NonNull RecyclerView rvImageViewPager,
      @NonNull FrameLayout rvView, @NonNull TextView txtEndDuration,
      @NonNull TextView txtStartDuration, @NonNull TextView txtVideoTitle,
      @NonNull SeekBar videoSeeker, @NonNull ViewPager viewPagerMain) {
    this.rootView = rootView;
    this.btnForward10s = btnForward10s;
    this.btnNext = btnNext;
    this.btnPauseVideo = btnPauseVideo;
    this.btnPlayVideo = btnPlayVideo;
    this.btnPrevious = btnPrevious;
    this.btnRewind10s = btnRewind10s;
    this.btnVolumeDown = btnVolumeDown;
    this.btnVolumeUp = btnVolumeUp;
    this.btnplaylist = btnplaylist;
    this.btnvolumUnmute = btnvolumUnmute;
    this.btnvolumeMute = btnvolumeMute;
    this.card = card;
    this.flAd1 = flAd1;
    this.header = header;
    this.includenative = includenative;
    this.llMediaController = llMediaController;
    this.llPlaylist = llPlaylist;
    this.llShimmerBanner = llShimmerBanner;
    this.llShimmerNative = llShimmerNative;
    this.loading = loading;
    this.nativeContainer1 = nativeContainer1;
    this.rvImageViewPager = rvImageViewPager;
    this.rvView = rvView;
    this.txtEndDuration = txtEndDuration;
    this.txtStartDuration = txtStartDuration;
    this.txtVideoTitle = txtVideoTitle;
    this.viewPagerMain = viewPagerMain;
    this.videoSeeker = videoSeeker;
    this.viewUnClick = viewUnClick;
    this.viewpagerPlayNext = viewpagerPlayNext;
    this.viewpagerPlayPrevious = viewpagerPlayPrevious;
  }

  /**
   * Returns the same RelativeLayout that was inflated or passed to bind; this is the view callers
   * attach or display, and every other field lies inside its tree.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout parameters from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static AudioPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the code calls
   * parent.addView on it directly and a null parent raises NullPointerException there.
   */
  @NonNull
  public static AudioPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent; parent, when given, still supplies layout parameters, and attaching is done by hand
    // just below.
    View root = inflater.inflate(R.layout.activity_audio_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks any required id fails right after
    // inflation, before the caller receives anything.
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first missing child. Each included sub-layout is
   * wrapped as soon as it is found, so an error inside one surfaces before the ids after it are
   * checked.
   */
  @NonNull
  public static AudioPreviewBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still names the view that was
      // not found; for example, if btnNext is absent the block exits with id equal to R.id.btnNext
      // and the message names that resource.
      id = R.id.ViewUnClick;
      View viewUnClick = rootView.findViewById(id);
      if (viewUnClick == null) {
        break missingId;
      }

      id = R.id.Viewpager_playNext;
      ImageView viewpagerPlayNext = rootView.findViewById(id);
      if (viewpagerPlayNext == null) {
        break missingId;
      }

      id = R.id.Viewpager_playPrevious;
      ImageView viewpagerPlayPrevious = rootView.findViewById(id);
      if (viewpagerPlayPrevious == null) {
        break missingId;
      }

      id = R.id.btnForward10s;
      ImageView btnForward10s = rootView.findViewById(id);
      if (btnForward10s == null) {
        break missingId;
      }

      id = R.id.btnNext;
      ImageView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPauseVideo;
      ImageView btnPauseVideo = rootView.findViewById(id);
      if (btnPauseVideo == null) {
        break missingId;
      }

      id = R.id.btnPlayVideo;
      ImageView btnPlayVideo = rootView.findViewById(id);
      if (btnPlayVideo == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      ImageView btnPrevious = rootView.findViewById(id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btnRewind10s;
      ImageView btnRewind10s = rootView.findViewById(id);
      if (btnRewind10s == null) {
        break missingId;
      }

      id = R.id.btnVolumeDown;
      ImageView btnVolumeDown = rootView.findViewById(id);
      if (btnVolumeDown == null) {
        break missingId;
      }

      id = R.id.btnVolumeUp;
      ImageView btnVolumeUp = rootView.findViewById(id);
      if (btnVolumeUp == null) {
        break missingId;
      }

      id = R.id.btnplaylist;
      ImageView btnplaylist = rootView.findViewById(id);
      if (btnplaylist == null) {
        break missingId;
      }

      id = R.id.btnvolumUnmute;
      ImageView btnvolumUnmute = rootView.findViewById(id);
      if (btnvolumUnmute == null) {
        break missingId;
      }

      id = R.id.btnvolumeMute;
      ImageView btnvolumeMute = rootView.findViewById(id);
      if (btnvolumeMute == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.fl_ad1;
      FrameLayout flAd1 = rootView.findViewById(id);
      if (flAd1 == null) {
        break missingId;
      }

      id = R.id.header;
      // Fetched as a plain View because only the nested binding needs its concrete type.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a child missing inside the header layout is reported
      // by ImageHeaderBinding.bind rather than by this method.
      ImageHeaderBinding binding_header = ImageHeaderBinding.bind(header);

      id = R.id.includenative;
      View includenative = rootView.findViewById(id);
      if (includenative == null) {
        break missingId;
      }
      // Same pattern as the header: find the included view, then let its binding check that
      // sub-layout's own children.
      NativeAdBinding binding_includenative = NativeAdBinding.bind(includenative);

      id = R.id.llMediaController;
      LinearLayout llMediaController = rootView.findViewById(id);
      if (llMediaController == null) {
        break missingId;
      }

      id = R.id.llPlaylist;
      LinearLayout llPlaylist = rootView.findViewById(id);
      if (llPlaylist == null) {
        break missingId;
      }

      id = R.id.ll_shimmer_banner;
      // ll_shimmer_banner is wrapped as a ShimmerTextAdBinding and ll_shimmer_native as a
      // NativeAdSimpleBinding, as in VideoPreviewBinding.
      View llShimmerBanner = rootView.findViewById(id);
      if (llShimmerBanner == null) {
        break missingId;
      }
      // Wrapped immediately after its null check, in the same order as the other included layouts.
      ShimmerTextAdBinding binding_llShimmerBanner = ShimmerTextAdBinding.bind(llShimmerBanner);

      id = R.id.ll_shimmer_native;
      View llShimmerNative = rootView.findViewById(id);
      if (llShimmerNative == null) {
        break missingId;
      }
      NativeAdSimpleBinding binding_llShimmerNative = NativeAdSimpleBinding.bind(llShimmerNative);

      id = R.id.loading;
      LinearLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.native_container1;
      FrameLayout nativeContainer1 = rootView.findViewById(id);
      if (nativeContainer1 == null) {
        break missingId;
      }

      id = R.id.rvImageViewPager;
      RecyclerView rvImageViewPager = rootView.findViewById(id);
      if (rvImageViewPager == null) {
        break missingId;
      }

      id = R.id.rvView;
      FrameLayout rvView = rootView.findViewById(id);
      if (rvView == null) {
        break missingId;
      }

      id = R.id.txtEndDuration;
      TextView txtEndDuration = rootView.findViewById(id);
      if (txtEndDuration == null) {
        break missingId;
      }

      id = R.id.txtStartDuration;
      TextView txtStartDuration = rootView.findViewById(id);
      if (txtStartDuration == null) {
        break missingId;
      }

      id = R.id.txtVideoTitle;
      TextView txtVideoTitle = rootView.findViewById(id);
      if (txtVideoTitle == null) {
        break missingId;
      }

      id = R.id.videoSeeker;
      SeekBar videoSeeker = rootView.findViewById(id);
      if (videoSeeker == null) {
        break missingId;
      }

      id = R.id.viewPagerMain;
      ViewPager viewPagerMain = rootView.findViewById(id);
      if (viewPagerMain == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, after every lookup succeeded, so a root of
      // another type fails with ClassCastException instead of the missing-view message. Arguments
      // follow the constructor's parameter order, not the lookup order above.
      return new AudioPreviewBinding((RelativeLayout) rootView, viewUnClick, viewpagerPlayNext,
          viewpagerPlayPrevious, btnForward10s, btnNext, btnPauseVideo, btnPlayVideo, btnPrevious,
          btnRewind10s, btnVolumeDown, btnVolumeUp, btnplaylist, btnvolumUnmute, btnvolumeMute,
          card, flAd1, binding_header, binding_includenative, llMediaController, llPlaylist,
          binding_llShimmerBanner, binding_llShimmerNative, loading, nativeContainer1,
          rvImageViewPager, rvView, txtEndDuration, txtStartDuration, txtVideoTitle, videoSeeker,
          viewPagerMain);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name of
    // package, type and entry, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps the @NonNull return contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
