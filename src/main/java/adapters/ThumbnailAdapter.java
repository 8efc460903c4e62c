/*
 * Extends the image preview strip so each bound item also shows or hides its selection overlay, by
 * comparing the item's position with the static OnlyVideoPreviewActivity.currentIndex.
 */
package adapters;

import android.app.Activity;
import android.view.View;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.video_activities.OnlyVideoPreviewActivity;

import java.util.ArrayList;

import app.adapter.OnlyImagePreviewAdapter;

/**
 * Thumbnail strip for the all-videos player: the image strip, with the highlighted item following
 * the static OnlyVideoPreviewActivity.currentIndex.
 */
public class ThumbnailAdapter extends OnlyImagePreviewAdapter {

    public ThumbnailAdapter(Activity activity, ArrayList<String> urls, OnItemClickListener listener) {
        super(activity, urls, listener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The base bind runs first, so the visibility set below is applied last and wins. The
        // highlight moves only when rows are rebound after that index changes.
        super.onBindViewHolder(holder, position);
        holder.binding.llSelected.setVisibility(OnlyVideoPreviewActivity.currentIndex == position ? View.VISIBLE : View.GONE);
    }
}
