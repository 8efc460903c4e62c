package app.media.list;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Builds one page per path from a fixed layout. The paths list only sets the page count.
 */
public class AudioPagerAdapter extends n2.a {

    public Activity activity;
    public ArrayList<String> paths;
    public LayoutInflater inflater;

    public AudioPagerAdapter(Activity activity, ArrayList<String> paths) {
        this.activity = activity;
        this.paths = paths;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void a(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the page view that h returned, so the cast needs the layout root to be a
        // FrameLayout.
        container.removeView((FrameLayout) object);
    }

    @Override
    public int d() {
        return paths.size();
    }

    @Override
    public boolean i(@NonNull View view, @NonNull Object object) {
        // Matches a view to its page by identity, because h returns the view itself.
        return view == (FrameLayout) object;
    }

    @NonNull
    @Override
    public Object h(@NonNull ViewGroup container, int position) {
        View convertView = inflater.inflate(R.layout.raw_viewpager_audio_item_layout, container, false);
        TextView audioTitleText = (TextView) convertView.findViewById(R.id.tv_audio);
        // The view is attached to the container before it is returned.
        Objects.requireNonNull(container).addView(convertView);
        return convertView;
    }
}
