/*
 * Gives typed access to the views of the image_tab_main_activiy layout: a nested header binding,
 * two TabLayouts and a ViewPager. Both inflate overloads inflate that layout and hand its root to
 * bind, which finds each child by id, wraps the header in ImageHeaderBinding and builds the
 * object; the first missing id ends the search with an exception naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;
import com.google.android.material.tabs.TabLayout;

public final class ImageTabMainBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageHeaderBinding header;

  /**
   * Bound from id tab_layout1, while tabLayout is bound from tab_layout; look up the id, not the
   * field name, when editing the layout.
   */
  @NonNull
  public final TabLayout secondTabLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only assigns; tabLayout and secondTabLayout are consecutive TabLayout parameters, so their
   * order in bind's call decides which view each field gets.
   */
  public ImageTabMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageHeaderBinding header,
      @NonNull TabLayout tabLayout, @NonNull TabLayout secondTabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.header = header;
    this.secondTabLayout = secondTabLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTabMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTabMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; with attachToParent true, parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.image_tab_main_activiy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTabMainBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that was not
      // found.
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Nested bind runs before the tab and pager lookups, so a fault inside the header is
      // reported first.
      ImageHeaderBinding binding_header = ImageHeaderBinding.bind(header);

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout1;
      TabLayout secondTabLayout = rootView.findViewById(id);
      if (secondTabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all lookups succeed; a wrong root type gives
      // ClassCastException instead of the missing-view message.
      return new ImageTabMainBinding((RelativeLayout) rootView, binding_header, tabLayout,
          secondTabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
