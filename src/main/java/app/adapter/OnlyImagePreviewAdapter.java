/*
 * Renders a row of image thumbnails from a list of string sources and highlights the one at the
 * static OnlyImagePreviewActivity.currentPosition. Unlike a caller-supplied index, that field is
 * shared with the activity and read fresh on every bind, so after the activity changes it, only
 * rows that bind again update their highlight. Each tap passes the bound position to the
 * OnItemClickListener.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.image_activities.OnlyImagePreviewActivity;

import java.util.ArrayList;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.databinding.ImagesViewPagerItemBinding;

public class OnlyImagePreviewAdapter extends RecyclerView.Adapter<OnlyImagePreviewAdapter.ViewHolder> {
    public ArrayList<String> urls;
    public Activity activity;
    public int selectedPosition = 0;
    public int screenWidth, screenHeight, itemWidth, itemHeight;

    public OnItemClickListener listener;

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }


    public OnlyImagePreviewAdapter(Activity activity, ArrayList<String> urls, OnItemClickListener listener) {
        this.urls = urls;
        this.activity = activity;
        this.listener = listener;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
        this.itemWidth = screenWidth - 170;
        // Example: a 1440×3040 display yields itemWidth 1440 − 170 = 1270 and itemHeight 3040 / 4
        // + 200 = 960.
        this.itemHeight = (screenHeight / 4) + 200;
    }

    @Override
    public int getItemCount() {
        Log.e("TAG", "Adapter-getItemCount:=======>" + urls.size());
        return urls.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Glide fetches each image with no disk or memory cache, so scrolling back to a row loads
        // it again while the placeholder is visible.
        Log.e("TAG", "ViewPagerOnlyImageAdapter-SelectedPosition:=======>" + OnlyImagePreviewActivity.currentPosition);

        // set image
        Glide.with(activity).load(urls.get(position))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .placeholder(R.drawable.app_placeholder_image)
                .into(holder.binding.iv_image);


        // Visibility is set in both cases since a recycled holder may still carry the highlight
        // from the row it showed before.
        if (OnlyImagePreviewActivity.currentPosition == position) {
            holder.binding.llSelected.setVisibility(View.VISIBLE);

        } else {
            holder.binding.llSelected.setVisibility(View.GONE);
        }

        // The click handler keeps the position this row was bound with, which is why the parameter
        // carries @SuppressLint.
        holder.binding.MainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing no parent to inflate leaves layout params for the RecyclerView to fill with its
        // defaults.
        ViewHolder viewHolder = new ViewHolder(ImagesViewPagerItemBinding.inflate(activity.getLayoutInflater()));
        return viewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImagesViewPagerItemBinding binding;

        public ViewHolder(ImagesViewPagerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }

}
