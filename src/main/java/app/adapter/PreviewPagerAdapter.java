package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class PreviewPagerAdapter extends PagerAdapter {
    public Activity activity;
    public ArrayList<String> images;
    public LayoutInflater inflater;

    public PreviewPagerAdapter(Activity activity, ArrayList<String> images) {
        this.activity = activity;
        this.images = images;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of raw_viewpager_item_layout to be a LinearLayout, and isViewFromObject()
        // relies on the same.
        container.removeView((LinearLayout) object);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false so inflate returns the item view itself. It is added to the
        // container exactly once below and returned as the key that isViewFromObject() matches.
        View view_layout = inflater.inflate(R.layout.raw_viewpager_item_layout, container, false);

        ImageView imageview = (ImageView) view_layout.findViewById(R.id.imageViewMain);

        Glide.with(activity).load(images.get(position))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .placeholder(R.drawable.app_placeholder_image)
                .into(imageview);

        container.addView(view_layout);

        return view_layout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This is an identity comparison: a page view matches only the object instantiateItem() returned for it.
        return view == ((LinearLayout) object);
    }
}
