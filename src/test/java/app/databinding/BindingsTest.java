/*
 * A Robolectric check that every generated view binding in the list can inflate its layout under
 * the app theme. Each inflate call runs through the binding's lookup of its views, so a layout
 * that has drifted from its binding fails here rather than in a running screen. A new layout
 * binding has to be added to the array to be covered.
 */
package app.databinding;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Uses a plain Application, so the test covers only layout inflation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingsTest {
    /**
     * The shared shape of every binding's static inflate(inflater, parent, attachToParent), so
     * method references to all of them fit in one array.
     */
    interface Inflate {
        Object inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent);
    }

    /** Each bind() throws when its layout, or a layout it includes, lacks a view it looks up. */
    @Test
    public void everyBindingInflatesItsLayout() {
        // A themed context is used because layouts that reference theme attributes cannot resolve
        // them without a theme.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        Inflate[] bindings = {
                AlbumVideoBinding::inflate, AllVideoBinding::inflate, AudioAdapterItemBinding::inflate,
                AudioFolderItemBinding::inflate, AudioPreviewBinding::inflate, AudioViewPagerItemBinding::inflate,
                ConnectionBinding::inflate, DisconnectDialogBinding::inflate, ExitDialogBinding::inflate,
                FeedbackDialogBinding::inflate, FolderItemBinding::inflate, FoldersImageBinding::inflate,
                GuideBinding::inflate, HowToUseGuideBinding::inflate, ImagePreviewBinding::inflate,
                ImageTabMainBinding::inflate, ImagesAdapterBinding::inflate, ImagesViewPagerItemBinding::inflate,
                LanguageBinding::inflate, MainOptionActivityBinding::inflate, PrivacyOpenBinding::inflate,
                RatingDialogBinding::inflate, SettingsBinding::inflate, SlideshowTimerDialogBinding::inflate,
                SplashBinding::inflate, VideoAdapterBinding::inflate, VideoPreviewBinding::inflate,
                WebCastingBinding::inflate};
        for (Inflate binding : bindings) {
            // A null parent with attach false inflates each layout on its own.
            assertNotNull(binding.inflate(inflater, null, false));
        }
    }
}
