/*
 * Extends the image preview strip so each bound item also shows or hides its selection overlay, by
 * comparing the item's position with the static VideoPreviewActivity.smoothPosition.
 */
package adapters;

import android.app.Activity;
import android.view.View;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.video_activities.VideoPreviewActivity;

import java.util.ArrayList;

import app.adapter.ImagePreviewAdapter;

/**
 * Thumbnail strip for the folder video player: the image strip, with the highlighted item
 * following the static VideoPreviewActivity.smoothPosition.
 */
public class VideoThumbAdapter extends ImagePreviewAdapter {

    public VideoThumbAdapter(Activity activity, ArrayList<String> urls, OnItemClickListener listener, int selected_position) {
        // selected_position is handed to ImagePreviewAdapter as given. The overlay set in
        // onBindViewHolder reads smoothPosition, not this value.
        super(activity, urls, listener, selected_position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Applied after the base bind so this visibility wins; a row shows the new highlight only
        // when it is bound again.
        holder.binding.llSelected.setVisibility(VideoPreviewActivity.smoothPosition == position ? View.VISIBLE : View.GONE);
    }
}
