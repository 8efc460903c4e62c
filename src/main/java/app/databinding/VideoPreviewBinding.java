/*
 * Binds the video preview screen: its playback buttons, seek bar, duration labels, a pager and a
 * list, ad containers, and four nested bindings for included layouts. inflate creates the layout
 * and passes its root to bind. bind looks up each child by ID and passes header, includenative and
 * both shimmer placeholders to their own binding classes. Every lookup must succeed before the
 * constructor runs; the first miss ends the lookups with an exception naming that ID. Field names
 * do not always match IDs: adContainer comes from fl_ad1 and nativeContainer from
 * native_container1.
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

public final class VideoPreviewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final FrameLayout adContainer;

    /**
     * This is a nested binding, so the native ad's views are reached through this object, and its
     * own bind checked them.
     */
    @NonNull
    public final NativeAdBinding includenative;

    @NonNull
    public final LinearLayout llMediaController;

    @NonNull
    public final LinearLayout llPlaylist;

    /**
     * Although it is named like a layout, this holds the binding of the included shimmer banner,
     * not a LinearLayout.
     */
    @NonNull
    public final ShimmerTextAdBinding llShimmerBanner;

    @NonNull
    public final NativeAdSimpleBinding llShimmerNative;

    /**
     * bind leaves this view's visibility as the layout declares it; showing or hiding it is up to
     * callers.
     */
    @NonNull
    public final LinearLayout loading;

    @NonNull
    public final FrameLayout nativeContainer;

    @NonNull
    public final ImageHeaderBinding header;

    @NonNull
    public final CardView card;

    /**
     * Exposed alongside viewPagerMain, and bind sets up an adapter for neither of them.
     */
    @NonNull
    public final RecyclerView rvImageViewPager;

    @NonNull
    public final FrameLayout rvView;

    /**
     * Typed as a plain View, so callers get no widget-specific methods without a cast.
     */
    @NonNull
    public final View ViewUnClick;

    @NonNull
    public final TextView txtEndDuration;

    @NonNull
    public final TextView txtStartDuration;

    @NonNull
    public final TextView txtVideoTitle;

    /**
     * bind does not set this seek bar's range, progress or listener.
     */
    @NonNull
    public final SeekBar videoSeeker;

    @NonNull
    public final ViewPager viewPagerMain;

    @NonNull
    public final ImageView ViewpagerPlayNext;

    @NonNull
    public final ImageView ViewpagerPlayPrevious;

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

    /**
     * The parameter order differs from the field order. Many parameters share the ImageView type,
     * so swapping two arguments would still compile but bind the wrong views.
     */
    public VideoPreviewBinding(@NonNull RelativeLayout rootView, @NonNull View ViewUnClick,
            @NonNull ImageView ViewpagerPlayNext, @NonNull ImageView ViewpagerPlayPrevious,
            @NonNull ImageView btnForward10s, @NonNull ImageView btnNext,
            @NonNull ImageView btnPauseVideo, @NonNull ImageView btnPlayVideo,
            @NonNull ImageView btnPrevious, @NonNull ImageView btnRewind10s,
            @NonNull ImageView btnVolumeDown, @NonNull ImageView btnVolumeUp,
            @NonNull ImageView btnplaylist, @NonNull ImageView btnvolumUnmute,
            @NonNull ImageView btnvolumeMute, @NonNull CardView card,
            @NonNull FrameLayout adContainer, @NonNull ImageHeaderBinding header,
            @NonNull NativeAdBinding includenative, @NonNull LinearLayout llMediaController,
            @NonNull LinearLayout llPlaylist, @NonNull ShimmerTextAdBinding llShimmerBanner,
            @NonNull NativeAdSimpleBinding llShimmerNative, @NonNull LinearLayout loading,
            @NonNull FrameLayout nativeContainer, @NonNull RecyclerView rvImageViewPager,
            @NonNull FrameLayout rvView, @NonNull TextView txtEndDuration,
            @NonNull TextView txtStartDuration, @NonNull TextView txtVideoTitle,
            @NonNull SeekBar videoSeeker, @NonNull ViewPager viewPagerMain) {
        // Only assignments happen here; no view is looked up or checked.
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.includenative = includenative;
        this.llMediaController = llMediaController;
        this.llPlaylist = llPlaylist;
        this.llShimmerBanner = llShimmerBanner;
        this.llShimmerNative = llShimmerNative;
        this.loading = loading;
        this.nativeContainer = nativeContainer;
        this.header = header;
        this.card = card;
        this.rvImageViewPager = rvImageViewPager;
        this.rvView = rvView;
        this.ViewUnClick = ViewUnClick;
        this.txtEndDuration = txtEndDuration;
        this.txtStartDuration = txtStartDuration;
        this.txtVideoTitle = txtVideoTitle;
        this.videoSeeker = videoSeeker;
        this.viewPagerMain = viewPagerMain;
        this.ViewpagerPlayNext = ViewpagerPlayNext;
        this.ViewpagerPlayPrevious = ViewpagerPlayPrevious;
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
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater, so root is always the preview layout's root.
        // The addView below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_video_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoPreviewBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view ID so a missing view can be named in the exception.
        int id;
        // Lookups run in the order of the constructor's parameters, from ViewUnClick to
        // viewPagerMain. The first null breaks to the throw.
        missingId: {
            id = R.id.ViewUnClick;
            View ViewUnClick = rootView.findViewById(id);
            if (ViewUnClick == null) {
                break missingId;
            }

            id = R.id.Viewpager_playNext;
            ImageView ViewpagerPlayNext = rootView.findViewById(id);
            if (ViewpagerPlayNext == null) {
                break missingId;
            }

            id = R.id.Viewpager_playPrevious;
            ImageView ViewpagerPlayPrevious = rootView.findViewById(id);
            if (ViewpagerPlayPrevious == null) {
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

            // The ID fl_ad1 fills the field adContainer, so the error message names fl_ad1 when
            // this view is absent.
            id = R.id.fl_ad1;
            FrameLayout adContainer = rootView.findViewById(id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.header;
            // Found as a plain View, leaving the header's concrete type to ImageHeaderBinding.
            View header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }
            // Nested binds run in the middle of the sequence. A missing child inside the header
            // therefore throws from ImageHeaderBinding before later IDs such as llMediaController
            // are checked.
            ImageHeaderBinding headerBinding = ImageHeaderBinding.bind(header);

            id = R.id.includenative;
            View includenative = rootView.findViewById(id);
            if (includenative == null) {
                break missingId;
            }
            // As with the header, a missing view inside the native ad layout makes
            // NativeAdBinding.bind throw with that inner ID.
            NativeAdBinding includenativeBinding = NativeAdBinding.bind(includenative);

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

            // The shimmer banner and shimmer native placeholders are each checked for presence
            // first and then bound through their own binding class.
            id = R.id.ll_shimmer_banner;
            View llShimmerBanner = rootView.findViewById(id);
            if (llShimmerBanner == null) {
                break missingId;
            }
            ShimmerTextAdBinding llShimmerBannerBinding = ShimmerTextAdBinding.bind(llShimmerBanner);

            id = R.id.ll_shimmer_native;
            View llShimmerNative = rootView.findViewById(id);
            if (llShimmerNative == null) {
                break missingId;
            }
            NativeAdSimpleBinding llShimmerNativeBinding = NativeAdSimpleBinding.bind(llShimmerNative);

            id = R.id.loading;
            LinearLayout loading = rootView.findViewById(id);
            if (loading == null) {
                break missingId;
            }

            // native_container1 fills the nativeContainer field; the message uses the resource
            // ID's name, not the field's name.
            id = R.id.native_container1;
            FrameLayout nativeContainer = rootView.findViewById(id);
            if (nativeContainer == null) {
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
            // This is the last lookup, so if it fails every earlier view was present and the
            // message names viewPagerMain.
            ViewPager viewPagerMain = rootView.findViewById(id);
            if (viewPagerMain == null) {
                break missingId;
            }

            // The root cast requires the layout root to be a RelativeLayout; otherwise
            // ClassCastException follows even though every lookup succeeded.
            return new VideoPreviewBinding((RelativeLayout) rootView, ViewUnClick,
                    ViewpagerPlayNext, ViewpagerPlayPrevious, btnForward10s, btnNext,
                    btnPauseVideo, btnPlayVideo, btnPrevious, btnRewind10s, btnVolumeDown,
                    btnVolumeUp, btnplaylist, btnvolumUnmute, btnvolumeMute, card, adContainer,
                    headerBinding, includenativeBinding, llMediaController, llPlaylist,
                    llShimmerBannerBinding, llShimmerNativeBinding, loading, nativeContainer,
                    rvImageViewPager, rvView, txtEndDuration, txtStartDuration, txtVideoTitle,
                    videoSeeker, viewPagerMain);
        }
        // For example, with btnNext and videoSeeker both absent, id holds R.id.btnNext, because
        // the break at that lookup skips all later ones.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
