/*
 * Lists audio file paths in a RecyclerView, each row showing the file name and a size label that
 * formatSize builds from the file's length on disk. The row whose index equals the static
 * AudioPreviewActivity.smoothPosition has its selection layout shown. A tap on a row hands the
 * bound index to the AudioClickListener. The activity supplies both the inflater and the display
 * metrics.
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

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.audio_activities.AudioPreviewActivity;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

import app.databinding.AudioViewPagerItemBinding;

public class AudioSelectAdapter extends RecyclerView.Adapter<AudioSelectAdapter.AudioHolder> {
    public ArrayList<String> paths;
    public Activity activity;
    public int screenWidth, screenHeight, itemWidth, itemHeight;
    public AudioClickListener listener;
    public int selectedPosition = 0;

    public AudioSelectAdapter(Activity activity, ArrayList<String> paths, AudioClickListener listener, int position) {
        this.paths = paths;
        this.activity = activity;
        this.listener = listener;
        this.selectedPosition = position;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
        // These are derived from the display once, at construction. For example, a 1080x1920
        // screen gives itemWidth 910 and itemHeight 1920/4+200 = 680. They are not recalculated
        // later.
        itemWidth = screenWidth - 170;
        itemHeight = screenHeight / 4 + 200;
    }

    /**
     * Divides by 1024 up to two more times and formats with one optional decimal. The first step
     * is integer division, so 1536 bytes gives "1 KB", 5,242,880 bytes gives "5 MB", and any size
     * of 1024 bytes or less stays "0 KB".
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
        Log.e("TAG", "Adapter-getItemCount:=======>" + paths.size());
        return paths.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AudioHolder holder, @SuppressLint("RecyclerView") int position) {
        Log.e("TAG", "Adapter-SelectedPosition:=======>" + selectedPosition);
        holder.binding.tvAudio.setText("" + new File(paths.get(position)).getName());
        String sizeString = formatSize(new File(paths.get(position)).length());
        holder.binding.tvAudioSize.setText("Size : " + sizeString);

        // The highlight follows the activity's static index, not selectedPosition. The rows must
        // be rebound after that index changes, or the marker stays on the old row.
        if (AudioPreviewActivity.smoothPosition == position) {
            holder.binding.llSelected1.setVisibility(View.VISIBLE);
        } else {
            holder.binding.llSelected1.setVisibility(View.GONE);
        }

        // The click captures the index at bind time, so if items move without a rebind the
        // listener receives the old index.
        holder.binding.MainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });
    }

    @NonNull
    @Override
    public AudioHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AudioHolder(AudioViewPagerItemBinding.inflate(activity.getLayoutInflater()));
    }

    public class AudioHolder extends RecyclerView.ViewHolder {
        public AudioViewPagerItemBinding binding;

        public AudioHolder(@NonNull AudioViewPagerItemBinding audioItemBinding) {
            super(audioItemBinding.getRoot());
            this.binding = audioItemBinding;
        }
    }

    public interface AudioClickListener {
        void onItemClick(int position);
    }
}
