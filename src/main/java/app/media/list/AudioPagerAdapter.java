package app.media.list;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Builds one page per path, showing the file name.
 */
public class AudioPagerAdapter extends PagerAdapter {

    public Activity activity;
    public ArrayList<String> paths;
    public LayoutInflater inflater;

    public AudioPagerAdapter(Activity activity, ArrayList<String> paths) {
        this.activity = activity;
        this.paths = paths;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the page view that instantiateItem returned, so the cast needs the layout root to be a
        // FrameLayout.
        container.removeView((FrameLayout) object);
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Matches a view to its page by identity, because instantiateItem returns the view itself.
        return view == (FrameLayout) object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View convertView = inflater.inflate(R.layout.raw_viewpager_audio_item_layout, container, false);
        TextView audioTitleText = (TextView) convertView.findViewById(R.id.tv_audio);
        audioTitleText.setText(new File(paths.get(position)).getName());
        // The view is attached to the container before it is returned.
        Objects.requireNonNull(container).addView(convertView);
        return convertView;
    }
}
