/*
 * Binds the folder list item layout to typed view references. inflate builds the layout and passes
 * its root to bind, which resolves four child views by ID and takes the root itself as llImage. A
 * complete lookup yields an instance with final fields; the first missing ID aborts with an
 * exception naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;

public final class FolderItemBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * This refers to the same object as rootView, because bind casts the root instead of looking
     * up an ID.
     */
    @NonNull
    public final RelativeLayout llImage;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final RelativeLayout rlSelect;

    @NonNull
    public final TextView tvFolder;

    @NonNull
    public final TextView tvFolder2;

    public FolderItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout llImage,
            @NonNull ImageView ivImage, @NonNull RelativeLayout rlSelect,
            @NonNull TextView tvFolder, @NonNull TextView tvFolder2) {
        this.rootView = rootView;
        this.llImage = llImage;
        this.ivImage = ivImage;
        this.rlSelect = rlSelect;
        this.tvFolder = tvFolder;
        this.tvFolder2 = tvFolder2;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FolderItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent and no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FolderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, and attaching is left to the check below.
        // That check needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.rawlayout_folder_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FolderItemBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view ID so a missing view can be named in the exception.
        int id;
        missingId: {
            // Because the root is cast first, a root of another type fails with ClassCastException
            // before any ID lookup runs.
            RelativeLayout llImage = (RelativeLayout) rootView;

            id = R.id.iv_image;
            ImageView ivImage = rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.rl_select;
            RelativeLayout rlSelect = rootView.findViewById(id);
            if (rlSelect == null) {
                break missingId;
            }

            id = R.id.tv_folder;
            TextView tvFolder = rootView.findViewById(id);
            if (tvFolder == null) {
                break missingId;
            }

            id = R.id.tv_folder2;
            TextView tvFolder2 = rootView.findViewById(id);
            if (tvFolder2 == null) {
                break missingId;
            }

            return new FolderItemBinding((RelativeLayout) rootView, llImage, ivImage, rlSelect,
                    tvFolder, tvFolder2);
        }
        // This is reached only by a break, so id is the lookup that returned null. For example, a
        // missing rl_select is reported even if tv_folder is also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
