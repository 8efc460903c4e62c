/*
 * Walks the app from its launcher activity through every screen it starts, one Robolectric
 * activity at a time, printing each screen's visible texts and saving a PNG of it. The loop in
 * start passes each activity to show and then to goOn, then polls the application's queue of
 * started activities. The intent it finds there is built as the next activity, and the walk ends
 * when a screen starts nothing. Time moves only inside idle, which advances the main looper so
 * posted delays and timers fire. collect walks the view tree on behalf of show.
 */
package com.telrivik.castwebvideo.chromecast.castvideo.tvcast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.main_activities.SplashActivity;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (README): launches the launcher screen under the real App, lets the splash
 * flow run, and prints and saves (target/start-N-Screen.png) each screen reached. On the first-run
 * language screen it picks the first language and taps Done; on the guide it taps Next to the end.
 * Not part of the normal test run: mvn -B -q test -Dtest=StartApp [-Dremoteconfig.file=...].
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // setup runs create, start, resume and visible, so the splash screen's lifecycle work is
        // already queued before the first idle.
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        // n numbers the screens from 1 and names the saved files. The loop stops once a screen
        // starts no activity within the wait below, or starts one that has no component.
        for (int n = 1; screen != null; n++) {
            // Gives the new screen 300 ms of looper time to settle before it is captured.
            idle(300);
            show(screen.get(), n);
            goOn(screen.get());
            Intent next = null;
            // Up to 150 rounds of 100 ms of looper time, so each screen gets about 15 seconds to
            // start the next one; the first intent found ends the wait.
            for (int t = 0; t < 150 && next == null; t++) {
                idle(100);
                // The application's shadow is read, not the activity's, so activities started
                // through the application context are seen as well.
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            // Only a screen that finished itself is torn down; one that stays open is left as it
            // is while the next one is built.
            if (screen.get().isFinishing()) {
                screen.pause().stop().destroy();
            }
            // An intent with no component has no class to build, so it ends the walk;
            // Class.forName throws if the named class cannot be loaded.
            screen = next == null || next.getComponent() == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        }
    }

    static void idle(long ms) throws InterruptedException {
        // The short real sleep gives other threads time to post their results before the looper
        // runs every task due within ms.
        Thread.sleep(10);
        ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** What a user does to leave the first-run screens. */
    static void goOn(Activity a) throws Exception {
        // Screens are matched by simple class name, so this class does not import those
        // activities.
        String name = a.getClass().getSimpleName();
        if (name.equals("LanguageOneTimeActivity")) {
            RecyclerView list = a.findViewById(R.id.languageRecyclerview);
            // Taps the first laid-out row; with an empty list getChildAt returns null and this
            // throws.
            list.getChildAt(0).performClick();
            idle(100);
            a.findViewById(R.id.imgLanguageDone).performClick();
        } else if (name.equals("GuideActivity")) {
            // At most four Next taps, stopping early once the guide finishes; the first wait is
            // 500 ms and the later ones 4500 ms. For example, a guide that finishes after the
            // third tap prints pages 2 and 3 only.
            for (int i = 0; i < 4 && !a.isFinishing(); i++) {
                a.findViewById(R.id.btnNextOne).performClick();
                idle(i < 1 ? 500 : 4500);
                if (!a.isFinishing()) System.out.println("  guide page " + (i + 2) + ", button: " + ((TextView) a.findViewById(R.id.btnNextOne)).getText());
            }
        }
    }

    static void show(Activity a, int n) throws Exception {
        StringBuilder texts = new StringBuilder();
        // collect appends one line per visible, non-empty TextView, so the print below lists them
        // under the screen name.
        collect(a.getWindow().getDecorView(), texts);
        System.out.println("Screen " + n + ": " + a.getClass().getSimpleName() + texts);
        View root = a.getWindow().getDecorView();
        // The size comes from the laid-out decor view, which the qualifiers on the class fix; a
        // zero width or height would make createBitmap throw.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The path is relative to the working directory, and a later run overwrites a file with
        // the same number and name.
        String file = "target/start-" + n + "-" + a.getClass().getSimpleName() + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + file);
    }

    static void collect(View v, StringBuilder texts) {
        // A view that is not shown, or that has no area on screen, is skipped together with its
        // whole subtree.
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            texts.append("\n  | ").append(((TextView) v).getText());
        }
        // Depth-first in child order, so the texts come out in layout order.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), texts);
            }
        }
    }
}
