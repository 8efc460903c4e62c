/*
 * Switches the light-status-bar flag on or off for an activity's decor view.
 */
package utils;

import android.app.Activity;
import android.view.View;

/**
 * Window helpers for activities.
 */
public class ActivityUtils {

    /**
     * lightStatusBar true draws dark status-bar icons (for a light bar), false light icons.
     */
    public static void setStatusBar(Activity activity, boolean lightStatusBar) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // The current flags are read first so that only the light-status-bar bit changes and every
        // other system UI flag is kept.
        decor.setSystemUiVisibility(lightStatusBar ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
