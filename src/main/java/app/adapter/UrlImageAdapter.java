/*
 * Displays image thumbnails from a list of URL or path strings, each loaded by Glide into one row,
 * and forwards taps as positions to the caller's OnItemClickListener. The constructor stores the
 * given selected position and derives item sizes from the screen size it reads once.
 */
package app.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;

import java.util.ArrayList;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.databinding.ImagesAdapterBinding;

public class UrlImageAdapter extends RecyclerView.Adapter<UrlImageAdapter.ViewHolder> {
    public ArrayList<String> urls;
    public Activity activity;
    public int selectedPosition = 0;
    public int screenWidth, screenHeight, itemWidth, itemHeight;

    public OnItemClickListener listener;

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }


    public UrlImageAdapter(Activity activity, ArrayList<String> urls, OnItemClickListener listener, int selected_position) {
        this.urls = urls;
        this.activity = activity;
        this.listener = listener;
        this.selectedPosition = selected_position;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
        this.itemWidth = screenWidth - 170;
        // With an 800×1280 screen: itemWidth = 800 − 170 = 630, itemHeight = 1280 / 4 + 200 = 520.
        this.itemHeight = (screenHeight / 4) + 200;
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // set image
        Glide.with(activity).load(urls.get(position))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .placeholder(R.drawable.app_placeholder_image)
                .into(holder.binding.iv_image);


        // The position passed to the listener is the one this row was bound with.
        holder.binding.MainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The binding is inflated without a parent, so the RecyclerView assigns default layout
        // params to the row.
        ViewHolder viewHolder = new ViewHolder(ImagesAdapterBinding.inflate(activity.getLayoutInflater()));
        return viewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImagesAdapterBinding binding;

        public ViewHolder(ImagesAdapterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }

}
