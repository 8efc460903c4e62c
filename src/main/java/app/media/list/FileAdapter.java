/*
 * Shows each path in a RecyclerView row with its trimmed file name and a size label, and reports a
 * tap on the row's root layout to FileClickListener with the row index. selectedPosition is
 * stored, but this adapter draws no selection marker. The size text comes from formatSize, which
 * turns a byte count into KB, MB or GB using steps of 1024.
 */
package app.media.list;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

import app.databinding.AudioAdapterItemBinding;

public class FileAdapter extends RecyclerView.Adapter<FileAdapter.FileHolder> {
    public ArrayList<String> paths;
    public Activity activity;
    public int screenWidth, screenHeight, itemWidth, itemHeight;
    public FileClickListener listener;
    public int selectedPosition = 0;

    public FileAdapter(Activity activity, ArrayList<String> paths, FileClickListener listener, int position) {
        this.paths = paths;
        this.activity = activity;
        this.listener = listener;
        this.selectedPosition = position;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
        // This is the same sizing as the other list adapters: for example, 720 px wide gives 550
        // and 1280 px high gives 520.
        itemWidth = screenWidth - 170;
        itemHeight = screenHeight / 4 + 200;
    }

    public static String formatSize(long size) {
        DecimalFormat dec = new DecimalFormat("###.#");
        String fileSize = "0";
        String suffix = " KB";

        // Example for the GB branch: 3,221,225,472 bytes becomes 3,145,728 after the integer
        // division, then 3072.0, then 3.0, printed as "3 GB".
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
        return paths.size();
    }

    @Override
    public void onBindViewHolder(FileHolder holder, int position) {
        holder.binding.tvAudio.setText("" + new File(paths.get(position)).getName().toString().trim());
        String sizeString = formatSize(new File(paths.get(position)).length());

        holder.binding.tvAudioSize.setText("Size : " + sizeString);

        holder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index at bind time. It stays correct only while rows are rebound
                // after the list changes.
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public FileAdapter.FileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FileAdapter.FileHolder(AudioAdapterItemBinding.inflate(activity.getLayoutInflater()));
    }

    public class FileHolder extends RecyclerView.ViewHolder {
        public AudioAdapterItemBinding binding;

        public FileHolder(@NonNull AudioAdapterItemBinding audioItemBinding) {
            super(audioItemBinding.getRoot());
            this.binding = audioItemBinding;
        }
    }

    public interface FileClickListener {
        void onItemClick(int position);
    }
}
