/*
 * Binds the activity_privacy_open layout, whose FrameLayout root holds a progress LinearLayout and
 * a WebView. inflate creates the layout unattached, optionally adds it to a parent, and passes it
 * to bind. bind requires llprogress and then webview, and throws naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;

public final class PrivacyOpenBinding {
   public final LinearLayout llProgress;
   public final FrameLayout rootView;
   public final WebView webView;

   public PrivacyOpenBinding(FrameLayout rootView, LinearLayout llProgress, WebView webView) {
      this.rootView = rootView;
      this.llProgress = llProgress;
      this.webView = webView;
   }

   public static PrivacyOpenBinding bind(View rootView) {
      int id = R.id.llprogress;
      LinearLayout llProgress = (LinearLayout)rootView.findViewById(R.id.llprogress);
      if (llProgress != null) {
         id = R.id.webview;
         WebView webView = (WebView)rootView.findViewById(R.id.webview);
         if (webView != null) {
            // The FrameLayout cast runs only after both views are found, so a wrong root type
            // shows up as ClassCastException, not as a missing-view error.
            return new PrivacyOpenBinding((FrameLayout)rootView, llProgress, webView);
         }
      }

      // id holds the last attempted ID. For example, if llprogress is found but webview is not,
      // the message names webview.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static PrivacyOpenBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * When attachToParent is true, parent must not be null, since addView is called on it.
    */
   public static PrivacyOpenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_privacy_open, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public FrameLayout getRoot() {
      return this.rootView;
   }
}
