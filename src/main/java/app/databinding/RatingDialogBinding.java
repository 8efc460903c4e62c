/*
 * Holds typed references to one dialog layout: a LinearLayout, two TextViews and five ImageViews
 * named star1 to star5. Both inflate overloads end in bind, which finds each child by ID in field
 * order and throws on the first absent one, so a holder from bind always has all nine references
 * set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;

public final class RatingDialogBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout askQuestion;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSubmit;

  /**
   * The five star fields are separate ImageViews with no array or list; code that treats them as a
   * sequence has to index them by name.
   */
  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  public RatingDialogBinding(@NonNull RelativeLayout root, @NonNull LinearLayout askQuestion,
      @NonNull TextView btnCancel, @NonNull TextView btnSubmit, @NonNull ImageView star1,
      @NonNull ImageView star2, @NonNull ImageView star3, @NonNull ImageView star4,
      @NonNull ImageView star5) {
    this.root = root;
    this.askQuestion = askQuestion;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent only supplies layout parameters, and a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dailog_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on break it names the first missing view; with star3 and
    // star5 both absent, the message names star3 because star3 is checked first.
    missingId: {
      id = R.id.askQuestion;
      LinearLayout askQuestion = (LinearLayout) rootView.findViewById(id);
      if (askQuestion == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = (TextView) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = (TextView) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.star1;
      ImageView star1 = (ImageView) rootView.findViewById(id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = (ImageView) rootView.findViewById(id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView star3 = (ImageView) rootView.findViewById(id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      ImageView star4 = (ImageView) rootView.findViewById(id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      ImageView star5 = (ImageView) rootView.findViewById(id);
      if (star5 == null) {
        break missingId;
      }

      // The eight children go in positionally and star1 to star5 share one type, so swapping two
      // of them here compiles but changes which view each field holds.
      return new RatingDialogBinding((RelativeLayout) rootView, askQuestion, btnCancel, btnSubmit,
          star1, star2, star3, star4, star5);
    }
    // getResourceName gives the package:type/entry form of the missing ID, appended to a fixed
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
