/*
 * Uses the same row layout and size label as the audio select list, but the selection marker
 * follows OnlyAudioPreviewActivity.currentPosition, and there is no selectedPosition field. Each
 * bind reads the file name and length from disk and shows or hides the selection layout by
 * comparing the row index with that static index. A tap on a row sends its index to
 * OnlyAudioClickListener.
 */
package app.media.list;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.audio_activities.OnlyAudioPreviewActivity;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

import app.databinding.AudioViewPagerItemBinding;

public class OnlyAudioSelectAdapter extends RecyclerView.Adapter<OnlyAudioSelectAdapter.OnlyAudioHolder> {
    public ArrayList<String> paths;
    public Activity activity;
    public int screenWidth, screenHeight, itemWidth, itemHeight;
    public OnlyAudioClickListener listener;

    public OnlyAudioSelectAdapter(Activity activity, ArrayList<String> paths, OnlyAudioClickListener listener) {
        this.paths = paths;
        this.activity = activity;
        this.listener = listener;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
        itemWidth = screenWidth - 170;
        itemHeight = screenHeight / 4 + 200;
    }

    /**
     * Example: 2,097,152 bytes divides to 2048, which exceeds 1024, so it becomes 2.0 and prints
     * "2 MB". By contrast, 1,048,576 bytes stops at 1024, which is not greater than 1024, so it
     * prints "1024 KB".
     */
    public static String formatSize(long size) {
        DecimalFormat dec = new DecimalFormat("###.#");
        String fileSize = "0";
        String suffix = " KB";

        if (size > 1024) {
            fileSize = String.valueOf(size / 1024);
            if (Float.parseFloat(fileSize) > 1024) {
                fileSize = String.valueOf(Float.parseFloat(fileSize) / 1024);
                if (Float.parseFloat(fileSize) > 1024) {
                    fileSize = String.valueOf(Float.parseFloat(fileSize) / 1024);
                    suffix = " GB";
                } else {
                    suffix = " MB";
                }
            }
        }
        return String.valueOf((dec.format(Float.parseFloat(fileSize))) + suffix);
    }

    @Override
    public int getItemCount() {
        // Logs the row count at error level each time RecyclerView asks for it, which happens
        // often during layout.
        Log.e("TAG", "Adapter-getItemCount:=======>" + paths.size());
        return paths.size();
    }

    @Override
    public void onBindViewHolder(@NonNull OnlyAudioHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.binding.tvAudio.setText("" + new File(paths.get(position)).getName());
        String sizeString = formatSize(new File(paths.get(position)).length());
        holder.binding.tvAudioSize.setText("Size : " + sizeString);

        // The comparison reads a static field, so the rows need a rebind after the activity
        // changes currentPosition. Otherwise the old row keeps its marker.
        if (OnlyAudioPreviewActivity.currentPosition == position) {
            holder.binding.llSelected1.setVisibility(View.VISIBLE);
        } else {
            holder.binding.llSelected1.setVisibility(View.GONE);
        }

        holder.binding.MainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the index captured at bind, not the holder's current adapter position.
                listener.onItemClick(position);
            }
        });
    }

    @NonNull
    @Override
    public OnlyAudioHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OnlyAudioHolder(AudioViewPagerItemBinding.inflate(activity.getLayoutInflater()));
    }

    public class OnlyAudioHolder extends RecyclerView.ViewHolder {
        public AudioViewPagerItemBinding binding;

        public OnlyAudioHolder(@NonNull AudioViewPagerItemBinding audioItemBinding) {
            super(audioItemBinding.getRoot());
            this.binding = audioItemBinding;
        }
    }

    public interface OnlyAudioClickListener {
        void onItemClick(int position);
    }
}
