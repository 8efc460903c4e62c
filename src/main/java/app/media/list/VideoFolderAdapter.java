/*
 * Lists AudioFolder entries in a RecyclerView, one row per folder showing its name and the number
 * of paths it holds. A tap on a row is forwarded to VideoClickListener with that row's index, so
 * the caller can look the folder up in the same list. Screen-based item sizes are computed as in
 * the file adapters.
 */
package app.media.list;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.databinding.AudioFolderItemBinding;
import model.AudioFolder;

public class VideoFolderAdapter extends RecyclerView.Adapter<VideoFolderAdapter.VideoHolder> {
    public ArrayList<AudioFolder> folders;
    public Activity activity;
    public int screenWidth, screenHeight, itemWidth, itemHeight;
    public VideoClickListener listener;

    public VideoFolderAdapter(Activity activity, ArrayList<AudioFolder> folder, VideoClickListener listener) {
        this.folders = folder;
        this.activity = activity;
        this.listener = listener;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
        itemWidth = screenWidth - 170;
        itemHeight = screenHeight / 4 + 200;
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    @Override
    public void onBindViewHolder(VideoFolderAdapter.VideoHolder holder, int position) {
        holder.binding.tvFolder.setText(folders.get(position).getName());
        // The count is appended to an empty string because setText with an int would be read as a
        // string resource id.
        holder.binding.tvFolder2.setText(folders.get(position).getPaths().size()+"");

        holder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is fixed when the row is bound, so the caller must resolve it against
                // the list as it was at that time.
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public VideoFolderAdapter.VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoFolderAdapter.VideoHolder(AudioFolderItemBinding.inflate(activity.getLayoutInflater()));
    }

    public class VideoHolder extends RecyclerView.ViewHolder {
        public AudioFolderItemBinding binding;

        public VideoHolder(@NonNull AudioFolderItemBinding folderItemBinding) {
            super(folderItemBinding.getRoot());
            this.binding = folderItemBinding;
        }
    }

    public interface VideoClickListener {
        void onItemClick(int position);
    }
}
