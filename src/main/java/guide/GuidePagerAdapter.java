/*
 * Supplies ViewPager pages from three parallel resource-id arrays. instantiateItem inflates a
 * page, fills its image, title and description from index position and adds it to the container.
 * destroyItem removes that same view.
 */
package guide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;

/**
 * Guide pages: one per entry of the index-aligned image, title and description arrays.
 */
public class GuidePagerAdapter extends PagerAdapter {
    public Context context;
    public int[] images, titles, descriptions;

    public GuidePagerAdapter(Context context, int[] images, int[] titles, int[] descriptions) {
        this.context = context;
        this.images = images;
        this.titles = titles;
        this.descriptions = descriptions;
    }

    @Override
    public int getCount() {
        // The page count comes from images alone, so titles and descriptions must be at least as
        // long. A shorter array throws ArrayIndexOutOfBoundsException when its missing page is
        // built.
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity
        // comparison is enough here.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.rawlayout_guide_pager_adapter, container, false);
        ((ImageView) page.findViewById(R.id.guidePageImage)).setImageResource(images[position]);
        ((TextView) page.findViewById(R.id.guidePageTitle)).setText(titles[position]);
        ((TextView) page.findViewById(R.id.guidePageDescription)).setText(descriptions[position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
