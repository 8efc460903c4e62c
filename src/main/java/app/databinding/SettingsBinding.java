/*
 * Gives the settings screen typed access to its rows, icons and two status labels, plus a nested
 * binding for its header. inflate creates the settings layout and passes its root to bind, and
 * bind can also be used on a root created elsewhere. bind looks up twenty-four child IDs in a
 * fixed order and hands the header view to BackHeaderBinding.bind. It builds the instance only
 * when every lookup succeeded. A miss at any step stops the remaining lookups and raises an
 * exception naming that ID, so no partly filled instance is returned.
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

public final class SettingsBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Each frwd* icon is looked up on its own, apart from its ll* row. Removing one from the
     * layout makes bind throw even if the matching row remains.
     */
    @NonNull
    public final ImageView frwdCastGuide;

    @NonNull
    public final ImageView frwdFeedback;

    @NonNull
    public final ImageView frwdLangu;

    @NonNull
    public final ImageView frwdPrivacy;

    @NonNull
    public final ImageView frwdRate;

    @NonNull
    public final ImageView frwdShare;

    @NonNull
    public final ImageView frwdTimer;

    /**
     * Wraps the header subtree in its own binding, so the header's views are reached through this
     * object rather than as fields of this class.
     */
    @NonNull
    public final BackHeaderBinding header;

    /**
     * The img* icons are required in the same way as the frwd* ones; none of the lookups is
     * optional.
     */
    @NonNull
    public final ImageView imgCastGuide;

    @NonNull
    public final ImageView imgFeedback;

    @NonNull
    public final ImageView imgLangu;

    @NonNull
    public final ImageView imgPrivacy;

    @NonNull
    public final ImageView imgRate;

    @NonNull
    public final ImageView imgShare;

    @NonNull
    public final ImageView imgTimer;

    /**
     * The seven ll* rows are separate fields from their icons, so a row, its icon and its frwd*
     * image can each be changed independently.
     */
    @NonNull
    public final RelativeLayout llCastGuide;

    @NonNull
    public final RelativeLayout llFeedback;

    @NonNull
    public final RelativeLayout llLanguage;

    @NonNull
    public final RelativeLayout llPrivacy;

    @NonNull
    public final RelativeLayout llRate;

    @NonNull
    public final RelativeLayout llShare;

    @NonNull
    public final RelativeLayout llTimer;

    /**
     * bind only finds this label and never sets its text, so it shows whatever the layout declares
     * until a caller changes it.
     */
    @NonNull
    public final TextView selectedLang;

    @NonNull
    public final TextView selectedTimer;

    public SettingsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView frwdCastGuide,
            @NonNull ImageView frwdFeedback, @NonNull ImageView frwdLangu,
            @NonNull ImageView frwdPrivacy, @NonNull ImageView frwdRate,
            @NonNull ImageView frwdShare, @NonNull ImageView frwdTimer,
            @NonNull BackHeaderBinding header, @NonNull ImageView imgCastGuide,
            @NonNull ImageView imgFeedback, @NonNull ImageView imgLangu,
            @NonNull ImageView imgPrivacy, @NonNull ImageView imgRate, @NonNull ImageView imgShare,
            @NonNull ImageView imgTimer, @NonNull RelativeLayout llCastGuide,
            @NonNull RelativeLayout llFeedback, @NonNull RelativeLayout llLanguage,
            @NonNull RelativeLayout llPrivacy, @NonNull RelativeLayout llRate,
            @NonNull RelativeLayout llShare, @NonNull RelativeLayout llTimer,
            @NonNull TextView selectedLang, @NonNull TextView selectedTimer) {
        this.rootView = rootView;
        this.frwdCastGuide = frwdCastGuide;
        this.frwdFeedback = frwdFeedback;
        this.frwdLangu = frwdLangu;
        this.frwdPrivacy = frwdPrivacy;
        this.frwdRate = frwdRate;
        this.frwdShare = frwdShare;
        this.frwdTimer = frwdTimer;
        this.header = header;
        this.imgCastGuide = imgCastGuide;
        this.imgFeedback = imgFeedback;
        this.imgLangu = imgLangu;
        this.imgPrivacy = imgPrivacy;
        this.imgRate = imgRate;
        this.imgShare = imgShare;
        this.imgTimer = imgTimer;
        this.llCastGuide = llCastGuide;
        this.llFeedback = llFeedback;
        this.llLanguage = llLanguage;
        this.llPrivacy = llPrivacy;
        this.llRate = llRate;
        this.llShare = llShare;
        this.llTimer = llTimer;
        this.selectedLang = selectedLang;
        this.selectedTimer = selectedTimer;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent, so the root is created detached and without container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because false is passed, root is always the settings layout's root. Attaching happens
        // below instead, and it needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view ID so a missing view can be named in the exception.
        int id;
        // Lookups run in the same order as the constructor's parameters. The first null breaks to
        // the throw and skips every later lookup.
        missingId: {
            id = R.id.frwdCastGuide;
            ImageView frwdCastGuide = rootView.findViewById(id);
            if (frwdCastGuide == null) {
                break missingId;
            }

            id = R.id.frwdFeedback;
            ImageView frwdFeedback = rootView.findViewById(id);
            if (frwdFeedback == null) {
                break missingId;
            }

            id = R.id.frwdLangu;
            ImageView frwdLangu = rootView.findViewById(id);
            if (frwdLangu == null) {
                break missingId;
            }

            id = R.id.frwdPrivacy;
            ImageView frwdPrivacy = rootView.findViewById(id);
            if (frwdPrivacy == null) {
                break missingId;
            }

            id = R.id.frwdRate;
            ImageView frwdRate = rootView.findViewById(id);
            if (frwdRate == null) {
                break missingId;
            }

            id = R.id.frwdShare;
            ImageView frwdShare = rootView.findViewById(id);
            if (frwdShare == null) {
                break missingId;
            }

            id = R.id.frwdTimer;
            ImageView frwdTimer = rootView.findViewById(id);
            if (frwdTimer == null) {
                break missingId;
            }

            id = R.id.header;
            // Fetched as a plain View because its concrete type belongs to the included header
            // layout. If it is missing, the failure is reported as R.id.header before the nested
            // bind runs.
            View header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }
            // The nested bind checks the header's own children and throws by itself if one is
            // missing. That message names the inner child's ID, not header.
            BackHeaderBinding headerBinding = BackHeaderBinding.bind(header);

            id = R.id.imgCastGuide;
            ImageView imgCastGuide = rootView.findViewById(id);
            if (imgCastGuide == null) {
                break missingId;
            }

            id = R.id.imgFeedback;
            ImageView imgFeedback = rootView.findViewById(id);
            if (imgFeedback == null) {
                break missingId;
            }

            id = R.id.imgLangu;
            ImageView imgLangu = rootView.findViewById(id);
            if (imgLangu == null) {
                break missingId;
            }

            id = R.id.imgPrivacy;
            ImageView imgPrivacy = rootView.findViewById(id);
            if (imgPrivacy == null) {
                break missingId;
            }

            id = R.id.imgRate;
            ImageView imgRate = rootView.findViewById(id);
            if (imgRate == null) {
                break missingId;
            }

            id = R.id.imgShare;
            ImageView imgShare = rootView.findViewById(id);
            if (imgShare == null) {
                break missingId;
            }

            id = R.id.imgTimer;
            ImageView imgTimer = rootView.findViewById(id);
            if (imgTimer == null) {
                break missingId;
            }

            id = R.id.llCastGuide;
            RelativeLayout llCastGuide = rootView.findViewById(id);
            if (llCastGuide == null) {
                break missingId;
            }

            id = R.id.llFeedback;
            RelativeLayout llFeedback = rootView.findViewById(id);
            if (llFeedback == null) {
                break missingId;
            }

            id = R.id.llLanguage;
            RelativeLayout llLanguage = rootView.findViewById(id);
            if (llLanguage == null) {
                break missingId;
            }

            id = R.id.llPrivacy;
            RelativeLayout llPrivacy = rootView.findViewById(id);
            if (llPrivacy == null) {
                break missingId;
            }

            id = R.id.llRate;
            RelativeLayout llRate = rootView.findViewById(id);
            if (llRate == null) {
                break missingId;
            }

            id = R.id.llShare;
            RelativeLayout llShare = rootView.findViewById(id);
            if (llShare == null) {
                break missingId;
            }

            id = R.id.llTimer;
            RelativeLayout llTimer = rootView.findViewById(id);
            if (llTimer == null) {
                break missingId;
            }

            id = R.id.selectedLang;
            TextView selectedLang = rootView.findViewById(id);
            if (selectedLang == null) {
                break missingId;
            }

            id = R.id.selectedTimer;
            TextView selectedTimer = rootView.findViewById(id);
            if (selectedTimer == null) {
                break missingId;
            }

            // Reached only when all twenty-four lookups found a view. The root cast requires the
            // layout root to be a RelativeLayout.
            return new SettingsBinding((RelativeLayout) rootView, frwdCastGuide, frwdFeedback,
                    frwdLangu, frwdPrivacy, frwdRate, frwdShare, frwdTimer, headerBinding,
                    imgCastGuide, imgFeedback, imgLangu, imgPrivacy, imgRate, imgShare, imgTimer,
                    llCastGuide, llFeedback, llLanguage, llPrivacy, llRate, llShare, llTimer,
                    selectedLang, selectedTimer);
        }
        // For example, if frwdLangu and imgLangu are both absent, id still holds R.id.frwdLangu
        // here, because its lookup came first and ended the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
