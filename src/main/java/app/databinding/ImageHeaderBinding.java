/*
 * Wraps a header RelativeLayout that this class never inflates; it offers only bind, which
 * ImagePreviewBinding.bind calls on the view it finds under R.id.header. bind requires imgBack,
 * imgCastDevice, imgManual and tvHeaderTitle in that order, and throws naming the first one it
 * cannot find.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;

public final class ImageHeaderBinding {
   public final ImageView imgBack;
   public final ImageView imgCastDevice;
   public final ImageView imgManual;
   public final RelativeLayout rootView;
   /**
    * Holds the same object as rootView; both come from the one cast in bind.
    */
   public final RelativeLayout rootLayout;
   public final TextView tvHeaderTitle;

   public ImageHeaderBinding(RelativeLayout rootView, RelativeLayout rootLayout, ImageView imgBack, ImageView imgCastDevice, ImageView imgManual, TextView tvHeaderTitle) {
      this.rootView = rootView;
      this.rootLayout = rootLayout;
      this.imgBack = imgBack;
      this.imgCastDevice = imgCastDevice;
      this.imgManual = imgManual;
      this.tvHeaderTitle = tvHeaderTitle;
   }

   public static ImageHeaderBinding bind(View rootView) {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than the missing-view message.
      RelativeLayout rootLayout = (RelativeLayout)rootView;
      int id = R.id.imgBack;
      ImageView imgBack = (ImageView)rootView.findViewById(R.id.imgBack);
      if (imgBack != null) {
         id = R.id.imgCastDevice;
         ImageView imgCastDevice = (ImageView)rootView.findViewById(R.id.imgCastDevice);
         if (imgCastDevice != null) {
            id = R.id.imgManual;
            ImageView imgManual = (ImageView)rootView.findViewById(R.id.imgManual);
            if (imgManual != null) {
               id = R.id.tvHeaderTitle;
               TextView tvHeaderTitle = (TextView)rootView.findViewById(R.id.tvHeaderTitle);
               if (tvHeaderTitle != null) {
                  return new ImageHeaderBinding((RelativeLayout)rootView, rootLayout, imgBack, imgCastDevice, imgManual, tvHeaderTitle);
               }
            }
         }
      }

      // id names the lookup that failed. For example, with imgBack and imgCastDevice present but
      // imgManual absent, the message carries imgManual's resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
