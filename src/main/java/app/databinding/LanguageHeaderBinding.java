/*
 * Binds an already inflated header view holding a done image and a title text. Like
 * BackHeaderBinding it has no inflate method, so callers pass a root obtained elsewhere, and a
 * missing child makes bind throw with that child's resource name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;

public final class LanguageHeaderBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The same object as rootView, both taken from the cast root in bind.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView imgLanguageDone;

  @NonNull
  public final TextView tvHeaderTitle;

  public LanguageHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView imgLanguageDone,
      @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.container = container;
    this.imgLanguageDone = imgLanguageDone;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @NonNull
  public static LanguageHeaderBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // before imgLanguageDone is checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.imgLanguageDone;
      ImageView imgLanguageDone = rootView.findViewById(id);
      if (imgLanguageDone == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = rootView.findViewById(id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      return new LanguageHeaderBinding((RelativeLayout) rootView, container, imgLanguageDone,
          tvHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
