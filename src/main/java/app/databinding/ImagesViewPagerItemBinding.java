/*
 * Gives typed access to one view pager image page. inflate builds the layout's tree and passes its
 * root to bind, which finds the CardView MainView, the ImageView iv_image, the ImageView iv_select
 * and the LinearLayout llSelected. bind then stores them with the root in one holder whose fields
 * are final. The lookups run in a fixed order, so when several ids are absent the message names
 * only the first one checked, MainView before iv_image and so on.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;

public final class ImagesViewPagerItemBinding {
  public final RelativeLayout rootView;

  public final CardView MainView;

  public final ImageView iv_image;

  public final ImageView iv_select;

  public final LinearLayout llSelected;

  public ImagesViewPagerItemBinding(RelativeLayout rootView,
      CardView MainView, ImageView iv_image, ImageView iv_select,
      LinearLayout llSelected) {
    this.rootView = rootView;
    this.MainView = MainView;
    this.iv_image = iv_image;
    this.iv_select = iv_select;
    this.llSelected = llSelected;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ImagesViewPagerItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImagesViewPagerItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but a real parent lets the inflater derive layout params
    // from that parent. Attaching happens below, and with attachToParent true the parent must not
    // be null.
    View root = inflater.inflate(R.layout.rawlayout_iamges_viewpager_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImagesViewPagerItemBinding bind(View rootView) {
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

      ImageView iv_select = rootView.findViewById(R.id.iv_select);
      if (iv_select == null) {
        id = R.id.iv_select;
        break missingId;
      }

      LinearLayout llSelected = rootView.findViewById(R.id.llSelected);
      if (llSelected == null) {
        id = R.id.llSelected;
        break missingId;
      }

      // All four children were found, so the only failure left here is a ClassCastException when
      // the root is not a RelativeLayout.
      return new ImagesViewPagerItemBinding((RelativeLayout) rootView, MainView, iv_image,
          iv_select, llSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
