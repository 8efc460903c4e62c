/*
 * Gives typed access to a video list item. inflate builds the layout's tree and passes its root to
 * bind, which finds the CardView MainView, the ImageView iv_image and the ImageView iv_play. bind
 * keeps them with the RelativeLayout root in one holder whose fields are final. bind can also wrap
 * a root inflated elsewhere, and it stops at the first absent id in that order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;

public final class VideoAdapterBinding {
  public final RelativeLayout rootView;

  public final CardView MainView;

  public final ImageView iv_image;

  public final ImageView iv_play;

  public VideoAdapterBinding(RelativeLayout rootView, CardView MainView,
      ImageView iv_image, ImageView iv_play) {
    this.rootView = rootView;
    this.MainView = MainView;
    this.iv_image = iv_image;
    this.iv_play = iv_play;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static VideoAdapterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VideoAdapterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it shape the root's layout params without
    // adding the root to it. The addView below does the adding, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.rawlayout_video_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VideoAdapterBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      CardView MainView = rootView.findViewById(R.id.MainView);
      if (MainView == null) {
        id = R.id.MainView;
        break missingId;
      }

      ImageView iv_image = rootView.findViewById(R.id.iv_image);
      if (iv_image == null) {
        id = R.id.iv_image;
        break missingId;
      }

      ImageView iv_play = rootView.findViewById(R.id.iv_play);
      if (iv_play == null) {
        id = R.id.iv_play;
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws after all three lookups have
      // succeeded.
      return new VideoAdapterBinding((RelativeLayout) rootView, MainView, iv_image, iv_play);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
