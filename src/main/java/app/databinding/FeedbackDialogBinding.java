/*
 * Holds typed references to one dialog layout's three required children plus its root. Inflation
 * always goes through bind, which looks up each child by ID in field order and throws on the first
 * one absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;

public final class FeedbackDialogBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout askQuestion;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSubmit;

  /**
   * Assigns without checking; bind is what guarantees non-null arguments, so direct callers must
   * supply the same.
   */
  public FeedbackDialogBinding(@NonNull RelativeLayout root, @NonNull LinearLayout askQuestion,
      @NonNull TextView btnCancel, @NonNull TextView btnSubmit) {
    this.root = root;
    this.askQuestion = askQuestion;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout parameters; it is attached by
    // hand afterwards, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dailog_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackDialogBinding bind(@NonNull View rootView) {
    int id;
    // A missing btnCancel breaks out with id still set to R.id.btnCancel, so the message names it
    // even if btnSubmit is also missing.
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

      return new FeedbackDialogBinding((RelativeLayout) rootView, askQuestion, btnCancel,
          btnSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
