/*
 * Holds typed references to one dialog layout: a CardView, three TextViews, three LinearLayouts
 * and an EditText. Both inflate overloads end in bind, which finds each child by ID in field
 * order, casts it to its declared type, and throws naming the first absent ID. The holder from
 * bind is fully populated and its fields never change; reading or changing the EditText's text is
 * left to callers.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;

public final class SlideshowTimerDialogBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CardView askQuestion;

  @NonNull
  public final TextView btnContinue;

  /**
   * btnMinus and btnPlus are LinearLayouts, not Button or TextView; bind casts them to
   * LinearLayout, so changing their XML type requires changing these fields too.
   */
  @NonNull
  public final LinearLayout btnMinus;

  @NonNull
  public final LinearLayout btnPlus;

  @NonNull
  public final TextView btnSubmit;

  /**
   * The only editable child; bind casts it to EditText, so a plain TextView under this ID throws
   * ClassCastException.
   */
  @NonNull
  public final EditText editTime;

  @NonNull
  public final LinearLayout llSecond;

  @NonNull
  public final TextView txtTitle;

  public SlideshowTimerDialogBinding(@NonNull RelativeLayout root,
      @NonNull CardView askQuestion, @NonNull TextView btnContinue, @NonNull LinearLayout btnMinus,
      @NonNull LinearLayout btnPlus, @NonNull TextView btnSubmit, @NonNull EditText editTime,
      @NonNull LinearLayout llSecond, @NonNull TextView txtTitle) {
    this.root = root;
    this.askQuestion = askQuestion;
    this.btnContinue = btnContinue;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.btnSubmit = btnSubmit;
    this.editTime = editTime;
    this.llSecond = llSecond;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SlideshowTimerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideshowTimerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent only supplies layout parameters, and a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dailog_slideshow_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideshowTimerDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so on break it still holds the failing ID; if both
    // btnMinus and editTime were missing, the error would name btnMinus.
    missingId: {
      id = R.id.askQuestion;
      CardView askQuestion = (CardView) rootView.findViewById(id);
      if (askQuestion == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      TextView btnContinue = (TextView) rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnMinus;
      LinearLayout btnMinus = (LinearLayout) rootView.findViewById(id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btnPlus;
      LinearLayout btnPlus = (LinearLayout) rootView.findViewById(id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = (TextView) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.editTime;
      EditText editTime = (EditText) rootView.findViewById(id);
      if (editTime == null) {
        break missingId;
      }

      id = R.id.llSecond;
      LinearLayout llSecond = (LinearLayout) rootView.findViewById(id);
      if (llSecond == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Three LinearLayouts and three TextViews are passed positionally, so swapping same-typed
      // arguments compiles but misassigns fields.
      return new SlideshowTimerDialogBinding((RelativeLayout) rootView, askQuestion, btnContinue,
          btnMinus, btnPlus, btnSubmit, editTime, llSecond, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
