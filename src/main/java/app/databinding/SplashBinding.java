/*
 * Binds the splash layout, exposing its root and one Lottie animation view. inflate creates the
 * layout and delegates to bind. bind looks up the animation by ID and throws an exception naming
 * that ID if it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;

public final class SplashBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LottieAnimationView main;

    public SplashBinding(@NonNull RelativeLayout rootView, @NonNull LottieAnimationView main) {
        this.rootView = rootView;
        this.main = main;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the layout detached, with no parent and no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        // A true attachToParent needs a non-null parent, because the view is added by hand here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplashBinding bind(@NonNull View rootView) {
        // id holds the looked-up view ID so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.main;
            LottieAnimationView main = rootView.findViewById(id);
            if (main == null) {
                break missingId;
            }

            // The cast assumes the splash root is a RelativeLayout; any other root type fails here
            // with ClassCastException.
            return new SplashBinding((RelativeLayout) rootView, main);
        }
        // Only the main lookup can fail, so the message always names R.id.main.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
