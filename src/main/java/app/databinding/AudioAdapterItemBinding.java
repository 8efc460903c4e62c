/*
 * Binds the views of the rawlayout_audio_adapter layout to final fields so callers reach them
 * without further lookups. inflate creates the layout unattached, adds it to the parent if asked,
 * then passes it to bind. bind finds each required child in a fixed order and returns a filled
 * binding, or throws naming the first ID it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;

public final class AudioAdapterItemBinding {
   public final CardView mainView;
   /**
    * root and rootLayout always hold the same object, because bind passes the one cast rootView
    * for both.
    */
   public final RelativeLayout root;
   public final RelativeLayout rootLayout;
   public final TextView tvAudio;
   public final TextView tvAudioSize;

   public AudioAdapterItemBinding(RelativeLayout root, CardView mainView, RelativeLayout rootLayout, TextView tvAudio, TextView tvAudioSize) {
      this.root = root;
      this.mainView = mainView;
      this.rootLayout = rootLayout;
      this.tvAudio = tvAudio;
      this.tvAudioSize = tvAudioSize;
   }

   public static AudioAdapterItemBinding bind(View rootView) {
      // id is set before each lookup, so the exception names the view that failed: a missing
      // MainView gives MainView's name, and a missing tv_audio after MainView was found gives
      // tv_audio's.
      int id = R.id.MainView;
      CardView mainView = (CardView)rootView.findViewById(R.id.MainView);
      if (mainView != null) {
         // The cast runs only after MainView is found, so a root that is not a RelativeLayout
         // fails here with ClassCastException, not with the missing-view message.
         RelativeLayout rootLayout = (RelativeLayout)rootView;
         id = R.id.tv_audio;
         TextView tvAudio = (TextView)rootView.findViewById(R.id.tv_audio);
         if (tvAudio != null) {
            id = R.id.tv_audio_size;
            TextView tvAudioSize = (TextView)rootView.findViewById(R.id.tv_audio_size);
            if (tvAudioSize != null) {
               return new AudioAdapterItemBinding(rootLayout, mainView, rootLayout, tvAudio, tvAudioSize);
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static AudioAdapterItemBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * When attachToParent is true, parent must not be null, since addView is called on it.
    */
   public static AudioAdapterItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.rawlayout_audio_adapter, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public RelativeLayout getRoot() {
      return this.root;
   }
}
