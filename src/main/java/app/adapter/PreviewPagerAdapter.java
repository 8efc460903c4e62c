package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;

import java.util.ArrayList;

import m5.j_2;

public class PreviewPagerAdapter extends n2.a {
    public Activity activity;
    public ArrayList<String> images;
    public LayoutInflater inflater;

    public PreviewPagerAdapter(Activity activity, ArrayList<String> images) {
        this.activity = activity;
        this.images = images;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        // The cast requires the root of raw_viewpager_item_layout to be a LinearLayout, and i()
        // relies on the same.
        container.removeView((LinearLayout) object);
    }

    @Override
    public int d() {
        return images.size();
    }

    @Override
    public Object h(ViewGroup container, int position) {
        // attachToRoot is false so inflate returns the item view itself. It is added to the
        // container exactly once below and returned as the key that i() matches.
        View view_layout = inflater.inflate(R.layout.raw_viewpager_item_layout, container, false);

        ImageView imageview = (ImageView) view_layout.findViewById(R.id.imageViewMain);

        g5.b_2.t(activity).s(images.get(position))
                .e(j_2.b)
                .f0(true)
                .V(R.drawable.app_placeholder_image)
                .z0(imageview);

        container.addView(view_layout);

        return view_layout;
    }

    @Override
    public boolean i(View view, Object object) {
        // This is an identity comparison: a page view matches only the object h() returned for it.
        return view == ((LinearLayout) object);
    }
}
