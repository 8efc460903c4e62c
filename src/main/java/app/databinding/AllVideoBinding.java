/*
 * Holds typed references to the views of the all_video layout for the all-videos tab. inflate
 * builds the layout unattached, adds it to the parent only when asked, and passes the root to
 * bind. bind resolves the native ad include into a NativeAdBinding and finds the list, and throws
 * if either one is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;

/**
 * Views of all_video: the list of a media tab and its native ad include.
 */
public final class AllVideoBinding {
  public final RelativeLayout rootView;

  public final NativeAdBinding nativeAd;

  public final RecyclerView recyclerView;

  public AllVideoBinding(RelativeLayout rootView, NativeAdBinding nativeAd, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.nativeAd = nativeAd;
    this.recyclerView = recyclerView;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AllVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root. It is added by hand
    // below so that bind never receives the parent.
    View root = inflater.inflate(R.layout.all_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AllVideoBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup stores its ID and breaks out of this block, so every missing view reaches
    // the same throw.
    missingId: {
      View nativeAd = rootView.findViewById(R.id.includenative);
      if (nativeAd == null) {
        id = R.id.includenative;
        break missingId;
      }
      NativeAdBinding nativeAdBinding = NativeAdBinding.bind(nativeAd);

      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's top element must be one.
      return new AllVideoBinding((RelativeLayout) rootView, nativeAdBinding, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
