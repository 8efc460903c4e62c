/*
 * Binds the activity_image_preview layout to public final fields: ViewPager and RecyclerView
 * pagers, previous/next and slideshow start/stop icons, a timer, a loading view, ad containers,
 * and four included sections wrapped in nested bindings. inflate creates the root unattached,
 * optionally adds it to a parent, then calls bind. bind makes twenty lookups in a fixed nested
 * order, stops at the first one that returns null, and turns the last attempted ID into the
 * exception message. Each field is set once by the constructor.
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;

public final class ImagePreviewBinding {
   public final CardView card;
   public final LinearLayout timerView;
   public final FrameLayout flAd1;
   /**
    * An ImageHeaderBinding, so the header's back, cast-device and manual icons and its title are
    * reached as header.imgBack and so on, not as fields of this class.
    */
   public final ImageHeaderBinding header;
   /**
    * Wraps the include found under R.id.includenative, built by NativeAdBinding.bind.
    */
   public final NativeAdBinding includenative;
   public final ShimmerTextAdBinding llShimmerBanner;
   public final NativeAdSimpleBinding llShimmerNative;
   public final LinearLayout loading;
   public final FrameLayout nativeContainer;
   public final ImageView playNext;
   public final ImageView playPrevious;
   public final ImageView playSlideShowStart;
   public final ImageView playSlideShowStop;
   public final RecyclerView rvImageViewPager;
   public final FrameLayout rvView;
   public final RelativeLayout rootView;
   public final TextView txtTimer;
   /**
    * Declared as a plain View, so the view under ViewUnClick may be of any type; bind applies no
    * cast to it.
    */
   public final View viewUnClick;
   public final ViewPager viewPagerMain;
   public final ImageView viewpagerPlayNext;
   public final ImageView viewpagerPlayPrevious;

   /**
    * Parameter order differs from field order: after rootView, the parameters follow the IDs in
    * character-code order, so the capitalized IDs come first. Six ImageView, three FrameLayout and
    * two LinearLayout parameters share types, so swapping two of the same type still compiles but
    * wires the wrong view.
    */
   public ImagePreviewBinding(RelativeLayout rootView, LinearLayout timerView, View viewUnClick, ImageView viewpagerPlayNext, ImageView viewpagerPlayPrevious, CardView card, FrameLayout flAd1, ImageHeaderBinding header, NativeAdBinding includenative, ShimmerTextAdBinding llShimmerBanner, NativeAdSimpleBinding llShimmerNative, LinearLayout loading, FrameLayout nativeContainer, ImageView playNext, ImageView playPrevious, ImageView playSlideShowStart, ImageView playSlideShowStop, RecyclerView rvImageViewPager, FrameLayout rvView, TextView txtTimer, ViewPager viewPagerMain) {
      this.rootView = rootView;
      this.timerView = timerView;
      this.viewUnClick = viewUnClick;
      this.viewpagerPlayNext = viewpagerPlayNext;
      this.viewpagerPlayPrevious = viewpagerPlayPrevious;
      this.card = card;
      this.flAd1 = flAd1;
      this.header = header;
      this.includenative = includenative;
      this.llShimmerBanner = llShimmerBanner;
      this.llShimmerNative = llShimmerNative;
      this.loading = loading;
      this.nativeContainer = nativeContainer;
      this.playNext = playNext;
      this.playPrevious = playPrevious;
      this.playSlideShowStart = playSlideShowStart;
      this.playSlideShowStop = playSlideShowStop;
      this.rvImageViewPager = rvImageViewPager;
      this.rvView = rvView;
      this.txtTimer = txtTimer;
      this.viewPagerMain = viewPagerMain;
   }

   public static ImagePreviewBinding bind(View rootView) {
      // id is set before every lookup. For example, if every view through txtTimer exists but
      // viewPagerMain is absent, id still holds viewPagerMain and the message names it.
      int id = R.id.TimerView;
      LinearLayout timerView = (LinearLayout)rootView.findViewById(R.id.TimerView);
      if (timerView != null) {
         id = R.id.ViewUnClick;
         // No cast here, to match the plain View field.
         View viewUnClick = rootView.findViewById(R.id.ViewUnClick);
         if (viewUnClick != null) {
            id = R.id.Viewpager_playNext;
            ImageView viewpagerPlayNext = (ImageView)rootView.findViewById(R.id.Viewpager_playNext);
            if (viewpagerPlayNext != null) {
               id = R.id.Viewpager_playPrevious;
               ImageView viewpagerPlayPrevious = (ImageView)rootView.findViewById(R.id.Viewpager_playPrevious);
               if (viewpagerPlayPrevious != null) {
                  id = R.id.card;
                  CardView card = (CardView)rootView.findViewById(R.id.card);
                  if (card != null) {
                     id = R.id.fl_ad1;
                     FrameLayout flAd1 = (FrameLayout)rootView.findViewById(R.id.fl_ad1);
                     if (flAd1 != null) {
                        id = R.id.header;
                        View header = rootView.findViewById(R.id.header);
                        if (header != null) {
                           // ImageHeaderBinding.bind throws if the header lacks imgBack,
                           // imgCastDevice, imgManual or tvHeaderTitle. So a failure can come from
                           // inside the header before any later ID here is checked.
                           ImageHeaderBinding headerBinding = ImageHeaderBinding.bind(header);
                           id = R.id.includenative;
                           View includenative = rootView.findViewById(R.id.includenative);
                           if (includenative != null) {
                              NativeAdBinding includenativeBinding = NativeAdBinding.bind(includenative);
                              id = R.id.ll_shimmer_banner;
                              View llShimmerBanner = rootView.findViewById(R.id.ll_shimmer_banner);
                              if (llShimmerBanner != null) {
                                 ShimmerTextAdBinding shimmerBannerBinding = ShimmerTextAdBinding.bind(llShimmerBanner);
                                 id = R.id.ll_shimmer_native;
                                 // The llShimmerBanner local is reused for the native shimmer
                                 // view; the banner binding was already built from it, so
                                 // overwriting it loses nothing.
                                 llShimmerBanner = rootView.findViewById(R.id.ll_shimmer_native);
                                 if (llShimmerBanner != null) {
                                    NativeAdSimpleBinding shimmerNativeBinding = NativeAdSimpleBinding.bind(llShimmerBanner);
                                    id = R.id.loading;
                                    LinearLayout loading = (LinearLayout)rootView.findViewById(R.id.loading);
                                    if (loading != null) {
                                       id = R.id.native_container1;
                                       FrameLayout nativeContainer = (FrameLayout)rootView.findViewById(R.id.native_container1);
                                       if (nativeContainer != null) {
                                          id = R.id.playNext;
                                          ImageView playNext = (ImageView)rootView.findViewById(R.id.playNext);
                                          if (playNext != null) {
                                             id = R.id.playPrevious;
                                             ImageView playPrevious = (ImageView)rootView.findViewById(R.id.playPrevious);
                                             if (playPrevious != null) {
                                                id = R.id.playSlideShowStart;
                                                ImageView playSlideShowStart = (ImageView)rootView.findViewById(R.id.playSlideShowStart);
                                                if (playSlideShowStart != null) {
                                                   id = R.id.playSlideShowStop;
                                                   ImageView playSlideShowStop = (ImageView)rootView.findViewById(R.id.playSlideShowStop);
                                                   if (playSlideShowStop != null) {
                                                      id = R.id.rvImageViewPager;
                                                      RecyclerView rvImageViewPager = (RecyclerView)rootView.findViewById(R.id.rvImageViewPager);
                                                      if (rvImageViewPager != null) {
                                                         id = R.id.rvView;
                                                         FrameLayout rvView = (FrameLayout)rootView.findViewById(R.id.rvView);
                                                         if (rvView != null) {
                                                            id = R.id.txtTimer;
                                                            TextView txtTimer = (TextView)rootView.findViewById(R.id.txtTimer);
                                                            if (txtTimer != null) {
                                                               id = R.id.viewPagerMain;
                                                               ViewPager viewPagerMain = (ViewPager)rootView.findViewById(R.id.viewPagerMain);
                                                               if (viewPagerMain != null) {
                                                                  // The root is cast to RelativeLayout only here,
                                                                  // after every lookup has succeeded. A root of
                                                                  // another type that has every ID present fails at
                                                                  // this point with ClassCastException.
                                                                  return new ImagePreviewBinding((RelativeLayout)rootView, timerView, viewUnClick, viewpagerPlayNext, viewpagerPlayPrevious, card, flAd1, headerBinding, includenativeBinding, shimmerBannerBinding, shimmerNativeBinding, loading, nativeContainer, playNext, playPrevious, playSlideShowStart, playSlideShowStop, rvImageViewPager, rvView, txtTimer, viewPagerMain);
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Turns the last attempted ID into its package:type/entry resource name, so the failure
      // names the view rather than giving a number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * Same as inflating with a null parent and no attach, so the returned root has no parent until
    * the caller adds it.
    */
   public static ImagePreviewBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * When attachToParent is true, parent must not be null, since addView is called on it. The
    * layout is always inflated unattached, so the inflated root, not the parent, is what reaches
    * bind.
    */
   public static ImagePreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * Returns the view that was given to bind; header.rootView is a descendant found inside it.
    */
   public RelativeLayout getRoot() {
      return this.rootView;
   }
}
