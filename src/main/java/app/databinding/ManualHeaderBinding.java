/*
 * Wraps a header RelativeLayout holding back and manual image views and a title text. It offers
 * only bind, so the view must come from a layout that is already inflated. bind requires imgBack,
 * imgManual and tvHeaderTitle in that order and throws naming the first one missing.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;

public final class ManualHeaderBinding {
   public final ImageView imgBack;
   public final ImageView imgManual;
   public final RelativeLayout rootView;
   /**
    * Holds the same object as rootView; both come from the one cast in bind.
    */
   public final RelativeLayout rootLayout;
   public final TextView tvHeaderTitle;

   public ManualHeaderBinding(RelativeLayout rootView, RelativeLayout rootLayout, ImageView imgBack, ImageView imgManual, TextView tvHeaderTitle) {
      this.rootView = rootView;
      this.rootLayout = rootLayout;
      this.imgBack = imgBack;
      this.imgManual = imgManual;
      this.tvHeaderTitle = tvHeaderTitle;
   }

   public static ManualHeaderBinding bind(View rootView) {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout)rootView;
      int id = R.id.imgBack;
      ImageView imgBack = (ImageView)rootView.findViewById(R.id.imgBack);
      if (imgBack != null) {
         id = R.id.imgManual;
         ImageView imgManual = (ImageView)rootView.findViewById(R.id.imgManual);
         if (imgManual != null) {
            id = R.id.tvHeaderTitle;
            TextView tvHeaderTitle = (TextView)rootView.findViewById(R.id.tvHeaderTitle);
            if (tvHeaderTitle != null) {
               return new ManualHeaderBinding((RelativeLayout)rootView, rootLayout, imgBack, imgManual, tvHeaderTitle);
            }
         }
      }

      // For example, if imgBack is present and imgManual is absent, id stays at imgManual and the
      // message names it.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
