/*
 * Gives typed access to the card layout of an image list item. inflate builds the layout's view
 * tree and hands its root to bind, which finds the CardView MainView and the ImageView iv_image
 * under that root and keeps all three in one holder whose fields are final. Callers can also skip
 * inflate and call bind on a view inflated elsewhere.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;

public final class ImagesAdapterBinding {
  public final RelativeLayout rootView;

  public final CardView MainView;

  public final ImageView iv_image;

  public ImagesAdapterBinding(RelativeLayout rootView, CardView MainView,
      ImageView iv_image) {
    this.rootView = rootView;
    this.MainView = MainView;
    this.iv_image = iv_image;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ImagesAdapterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImagesAdapterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while
    // attaching is left to the next step. So attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.rawlayout_iamges_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImagesAdapterBinding bind(View rootView) {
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

      // Both children were found, so the only failure left is a ClassCastException when the root
      // is not a RelativeLayout.
      return new ImagesAdapterBinding((RelativeLayout) rootView, MainView, iv_image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
