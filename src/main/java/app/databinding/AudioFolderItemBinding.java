/*
 * Binds the rawlayout_audio_folder_adapter layout, whose LinearLayout root holds two text views.
 * inflate builds the layout and hands it to bind, which requires tv_folder and then tv_folder2 and
 * throws naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;

public final class AudioFolderItemBinding {
   public final LinearLayout rootLayout;
   /**
    * Holds the same LinearLayout as rootLayout, since both come from the one view passed to bind.
    */
   public final LinearLayout root;
   public final TextView tvFolder;
   public final TextView tvFolder2;

   public AudioFolderItemBinding(LinearLayout root, LinearLayout rootLayout, TextView tvFolder, TextView tvFolder2) {
      this.root = root;
      this.rootLayout = rootLayout;
      this.tvFolder = tvFolder;
      this.tvFolder2 = tvFolder2;
   }

   public static AudioFolderItemBinding bind(View rootView) {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails at once
      // with ClassCastException.
      LinearLayout rootLayout = (LinearLayout)rootView;
      int id = R.id.tv_folder;
      TextView tvFolder = (TextView)rootView.findViewById(R.id.tv_folder);
      if (tvFolder != null) {
         id = R.id.tv_folder2;
         TextView tvFolder2 = (TextView)rootView.findViewById(R.id.tv_folder2);
         if (tvFolder2 != null) {
            return new AudioFolderItemBinding((LinearLayout)rootView, rootLayout, tvFolder, tvFolder2);
         }
      }

      // Reached only when a lookup returned null. For example, if tv_folder is found but
      // tv_folder2 is not, id still holds tv_folder2 and its resource name goes into the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static AudioFolderItemBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static AudioFolderItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.rawlayout_audio_folder_adapter, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public LinearLayout getRoot() {
      return this.root;
   }
}
