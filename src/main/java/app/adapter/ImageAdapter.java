/*
 * Lists folders, each row showing the folder name, the number of paths it holds and a thumbnail
 * loaded by Glide from its first path. The constructor reads the screen size once and derives item
 * sizes from it. A tap on a row hands its position back through the caller's OnItemClickListener,
 * and the caller owns the folder list.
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

import app.databinding.FolderItemBinding;

import model.AudioFolder;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
    public ArrayList<AudioFolder> images;
    public Activity activity;
    public OnItemClickListener listener;
    public int screenWidth, screenHeight, itemWidth, itemHeight;

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }


    public ImageAdapter(Activity activity, ArrayList<AudioFolder> images, OnItemClickListener listener) {
        this.images = images;
        this.activity = activity;
        this.listener = listener;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
        // Worked example: on a 1080×2400 screen, itemWidth = 1080 − 170 = 910 and itemHeight =
        // 2400 / 4 + 200 = 800, with integer division dropping any remainder.
        this.itemWidth = screenWidth - 170;
        this.itemHeight = (screenHeight / 4) + 200;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The thumbnail below loads the first path with both Glide caches off, so each bind
        // fetches it again behind the placeholder, and a folder needs at least one path for get(0)
        // to succeed.
        String name = images.get(position).getName();
        holder.binding.tvFolder.setText(name);

        int count = images.get(position).getPaths().size();
        // The count is concatenated into a String because setText(int) would treat the number as a
        // string resource id.
        holder.binding.tvFolder2.setText(count + "");


        // set image
        Glide.with(activity).load(images.get(position).getPaths().get(0))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .placeholder(R.drawable.app_placeholder_image)
                .into(holder.binding.ivImage);


        holder.binding.llImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reports the position captured when this row was bound.
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating without a parent drops the layout params on the row's root, so the
        // RecyclerView supplies default ones.
        ViewHolder viewHolder = new ViewHolder(FolderItemBinding.inflate(activity.getLayoutInflater()));
        return viewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public FolderItemBinding binding;

        public ViewHolder(FolderItemBinding binding){
            super(binding.getRoot());
            this.binding = binding;

        }

    }

}
