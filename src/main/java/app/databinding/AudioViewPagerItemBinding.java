/*
 * Gives typed access to the views of the audio pager item layout. inflate creates the layout and
 * hands its root to bind, and bind can also be called on a root that already exists. bind looks up
 * each required child by ID in a fixed order. It returns an instance only when every child is
 * found, and otherwise throws an exception naming the first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;

public final class AudioViewPagerItemBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final CardView MainView;

    @NonNull
    public final ImageView ivSelect;

    /**
     * This is the same object as rootView, because bind takes it from the root by a cast rather
     * than by an ID lookup.
     */
    @NonNull
    public final RelativeLayout llSelected;

    @NonNull
    public final LinearLayout llSelected1;

    @NonNull
    public final TextView tvAudio;

    @NonNull
    public final TextView tvAudioSize;

    public AudioViewPagerItemBinding(@NonNull RelativeLayout rootView, @NonNull CardView MainView,
            @NonNull ImageView ivSelect, @NonNull RelativeLayout llSelected,
            @NonNull LinearLayout llSelected1, @NonNull TextView tvAudio,
            @NonNull TextView tvAudioSize) {
        this.rootView = rootView;
        this.MainView = MainView;
        this.ivSelect = ivSelect;
        this.llSelected = llSelected;
        this.llSelected1 = llSelected1;
        this.tvAudio = tvAudio;
        this.tvAudioSize = tvAudioSize;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AudioViewPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is created detached and gets no layout params from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AudioViewPagerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means the inflater never attaches, so root is always the item layout's
        // root; the parent only supplies layout params here.
        View root = inflater.inflate(R.layout.rawlayout_audio_viewpager_adapter, parent, false);
        // When attachToParent is true the parent must be non-null, because it is attached by hand
        // below.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AudioViewPagerItemBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view ID so a missing view can be named in the exception.
        int id;
        // Each failed lookup breaks out of this block to the throw below, so only a full set of
        // views reaches the return.
        missingId: {
            id = R.id.MainView;
            CardView MainView = rootView.findViewById(id);
            if (MainView == null) {
                break missingId;
            }

            id = R.id.iv_select;
            ImageView ivSelect = rootView.findViewById(id);
            if (ivSelect == null) {
                break missingId;
            }

            // The root itself serves as llSelected, so a root that is not a RelativeLayout fails
            // here with ClassCastException.
            RelativeLayout llSelected = (RelativeLayout) rootView;

            id = R.id.llSelected;
            LinearLayout llSelected1 = rootView.findViewById(id);
            if (llSelected1 == null) {
                break missingId;
            }

            id = R.id.tv_audio;
            TextView tvAudio = rootView.findViewById(id);
            if (tvAudio == null) {
                break missingId;
            }

            id = R.id.tv_audio_size;
            TextView tvAudioSize = rootView.findViewById(id);
            if (tvAudioSize == null) {
                break missingId;
            }

            return new AudioViewPagerItemBinding((RelativeLayout) rootView, MainView, ivSelect,
                    llSelected, llSelected1, tvAudio, tvAudioSize);
        }
        // This turns the numeric ID into its resource name for the message. If both iv_select and
        // tv_audio are absent, only iv_select is reported, because lookups stop at the first miss.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
