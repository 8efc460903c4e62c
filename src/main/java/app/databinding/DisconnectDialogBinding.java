/*
 * Holds typed references to the children of one dialog layout so callers avoid repeated lookups.
 * Both inflate overloads end in bind, which finds each required child by ID and hands them all to
 * the constructor; bind is public, so a caller can also apply it to a view it inflated itself.
 * Fields are final and set once, tying them to one view tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;

public final class DisconnectDialogBinding {
  /**
   * Outermost view; bind casts the passed view to RelativeLayout, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CardView askQuestion;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final TextView btnDisconnect;

  @NonNull
  public final TextView txtTitle;

  public DisconnectDialogBinding(@NonNull RelativeLayout root, @NonNull CardView askQuestion,
      @NonNull TextView btnContinue, @NonNull TextView btnDisconnect, @NonNull TextView txtTitle) {
    this.root = root;
    this.askQuestion = askQuestion;
    this.btnContinue = btnContinue;
    this.btnDisconnect = btnDisconnect;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DisconnectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisconnectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached: the parent only supplies layout parameters for the root, and
    // attaching is done below by hand.
    View root = inflater.inflate(R.layout.dailog_disconnect_to_device, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisconnectDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing view; with btnContinue and txtTitle both absent, the error names btnContinue.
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

      id = R.id.btnDisconnect;
      TextView btnDisconnect = (TextView) rootView.findViewById(id);
      if (btnDisconnect == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DisconnectDialogBinding((RelativeLayout) rootView, askQuestion, btnContinue,
          btnDisconnect, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
