/*
 * Binds an already inflated header view, exposing its back image and title text. There is no
 * inflate method or getRoot, so the root must come from a layout inflated elsewhere, such as an
 * included one.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;

public final class BackHeaderBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The same object as rootView; both come from casting the root passed to bind.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvHeaderTitle;

  public BackHeaderBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull ImageView imgBack, @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.container = container;
    this.imgBack = imgBack;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @NonNull
  public static BackHeaderBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before either id is checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = rootView.findViewById(id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      return new BackHeaderBinding((RelativeLayout) rootView, container, imgBack, tvHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
