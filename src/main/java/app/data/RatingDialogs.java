/*
 * Static helpers that build a share chooser and three dialogs: an exit dialog that may show a
 * native ad and closes the app, a five-star rating dialog, and a follow-up feedback dialog. The
 * dialogs, the chosen rating, a countdown and the preferences object live in static fields, so
 * each show call replaces what the previous one left there. In the rating flow a star tap sets
 * selectedRating; submitting 1 to 4 opens the feedback dialog, and submitting 5 records the rating
 * as done and asks the Play in-app review API for a review. Both rating dialogs reset
 * rateCountdown to 3, and each exit dialog lowers it by one, stopping at 0.
 */
package app.data;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import ads.AdManager;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.ExitDialogBinding;
import app.databinding.FeedbackDialogBinding;
import app.databinding.RatingDialogBinding;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import config.AdConfig;

import java.io.File;

public class RatingDialogs {



    /**
     * Computed once, when the class is first loaded, from the public Downloads directory; this
     * only builds a path and creates no folder.
     */
    public static String screenCastPath = getDownloadPath("/.ScreenCast");

    /**
     * The name is joined to the directory as plain text with no separator added, so it must begin
     * with "/"; for example "/.ScreenCast" becomes "<Downloads>/.ScreenCast".
     */
    public static String getDownloadPath(String fileName) {
        File f = new File(String.valueOf(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS)) + fileName);
        return f.getAbsolutePath();
    }



    /**
     * Sends plain text made of the share message, a blank line and the app's store listing
     * address, which is built from the running package name. The chooser is started for a result
     * with request code 1001, so the calling activity's onActivityResult can tell this result
     * apart.
     */
    public static void shareApp(Activity activity) {

        Intent shareIntent = new Intent(Intent.ACTION_SEND);

        shareIntent.setType("text/plain");

        shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_name));

        shareIntent.putExtra(Intent.EXTRA_TEXT, activity.getResources().getString(R.string.share_app_txt) + "\n \n"
                + "https://play.google.com/store/apps/details?id=" + activity.getPackageName());

        activity.startActivityForResult(Intent.createChooser(shareIntent, activity.getString(R.string.share_using)), 1001);

    }


    /**
     * Only the most recently built dialog of each kind is kept here; the click listeners close the
     * dialog through these fields.
     */
    public static Dialog nativeRateDialog, simpleRateDialog, feedbackDialog;
    /**
     * Starts at 0, and no case in the submit switch matches 0, so submitting before any star is
     * tapped only dismisses the dialog. showFeedbackRateDialog does not reset it, so it keeps the
     * last tap from an earlier showing.
     */
    public static int selectedRating = 0;
    public static boolean rateEnabled = true, shareEnabled = true;
    /**
     * Counts down by one on each exit dialog and returns to 3 whenever a rating dialog is shown;
     * for example, three exit dialogs in a row take it from 3 to 0, and a fourth leaves it at 0.
     */
    public static int rateCountdown = 3;

    public static void showNativeRateDialog(Activity activity) {

        // Each show method replaces the shared prefs with one bound to the current activity; the
        // listeners that fire later use whichever instance the most recent call stored.
        prefs = new AppPreferences(activity);
        ExitDialogBinding dialogBinding = ExitDialogBinding.inflate(activity.getLayoutInflater());

        nativeRateDialog = new Dialog(activity, R.style.RateDialog);
        nativeRateDialog.setCanceledOnTouchOutside(false);
        nativeRateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        nativeRateDialog.setContentView(dialogBinding.getRoot());

        // An ad is shown only when a config has been stored and its exit-ads flag is the string
        // "true". Each getAdsObject call parses the stored JSON again.
        if (prefs.getAdsObject() != null && prefs.getAdsObject().getIsExitads().equals("true")) {

            // When scrolling ads are off, the included native layout is shown and AdManager fills
            // it with its detail, container, banner and shimmer views. Otherwise the medium native
            // ad is loaded into native_container1, with ll_shimmer_big_native shown while it
            // loads.
            if (prefs.getAdsObject().getIsScrollingAdsEnable().equals("false")) {

                dialogBinding.getRoot().findViewById(R.id.includenative).setVisibility(View.VISIBLE);

                AdManager adManager = AdManager.getInstance(activity);
                String admobNative = prefs.getAdsObject().getAds1ExitNative();
                adManager.showNativeAd(activity, admobNative, dialogBinding.includenative.nativeDetail,
                        dialogBinding.includenative.addcontain,dialogBinding.includenative.bannerNative
                , dialogBinding.includenative.flShimemr);

            } else {

                // With an empty medium ad id, no ad is loaded and both containers are hidden.
                if (!prefs.getAdsObject().getAds1ExitNative().equals("")) {

                    dialogBinding.getRoot().findViewById(R.id.ll_shimmer_big_native).setVisibility(View.VISIBLE);


                    AdManager.getInstance(activity).showNativeMediumWithLoad((ViewGroup)
                                    dialogBinding.getRoot().findViewById(R.id.native_container1),
                            (ViewGroup) dialogBinding.getRoot().findViewById(R.id.ll_shimmer_big_native),
                            prefs.getAdsObject().getAds1ExitNative());

                } else {

                    dialogBinding.getRoot().findViewById(R.id.ll_shimmer_big_native).setVisibility(View.GONE);
                    dialogBinding.getRoot().findViewById(R.id.native_container1).setVisibility(View.GONE);

                }
            }

        } else {
            // With no config, or exit ads turned off, both ad views are hidden so the dialog takes
            // no empty ad space.
            dialogBinding.getRoot().findViewById(R.id.ll_shimmer_big_native).setVisibility(View.GONE);
            dialogBinding.getRoot().findViewById(R.id.native_container1).setVisibility(View.GONE);

        }

        // The guard keeps the counter from going below 0.
        if (rateCountdown != 0)
            rateCountdown--;

        dialogBinding.exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity closes this activity and every activity below it in the task that
                // shares its affinity, which exits the app's screens. The dialog is not dismissed
                // first.
                activity.finishAffinity();

            }
        });

        nativeRateDialog.show();
    }

    public static AppPreferences prefs;

    public static void showSimpleRateDialog(Activity activity) {

        prefs = new AppPreferences(activity);
        FeedbackDialogBinding dialogBinding = FeedbackDialogBinding.inflate(activity.getLayoutInflater());

        simpleRateDialog = new Dialog(activity, R.style.RateDialog);
        // Taps outside the dialog do not close it, but it is still cancelable, so the back button
        // can.
        simpleRateDialog.setCanceledOnTouchOutside(false);
        simpleRateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        simpleRateDialog.setContentView(dialogBinding.getRoot());

        dialogBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                simpleRateDialog.dismiss();
                // From here on isRatingDone() returns true. Cancel only dismisses the dialog and
                // leaves the flag unchanged.
                prefs.setRatingDone(true);
            }
        });

        dialogBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                simpleRateDialog.dismiss();

            }
        });
        // Showing this dialog resets the exit countdown to its full value of 3.
        rateCountdown = 3;
        simpleRateDialog.show();
    }

    public static ReviewManager reviewManager;

    public static AdConfig adConfig;
    public static void showFeedbackRateDialog(Activity activity) {

        prefs = new AppPreferences(activity);
        RatingDialogBinding dialogBinding = RatingDialogBinding.inflate(activity.getLayoutInflater());

        feedbackDialog = new Dialog(activity, R.style.RateDialog);
        feedbackDialog.setCanceledOnTouchOutside(false);
        feedbackDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        feedbackDialog.setContentView(dialogBinding.getRoot());
        feedbackDialog.setCanceledOnTouchOutside(false);

        reviewManager = ReviewManagerFactory.create(activity);
        // The static field and this local each get their own ReviewManager. The submit listener
        // below captures the local one, because inside this method it hides the field of the same
        // name.
        ReviewManager reviewManager = ReviewManagerFactory.create(activity);


        // Each star handler stores its number, fills that star and all stars before it, and
        // empties the rest. For example, tapping star 3 sets selectedRating to 3 and fills stars 1
        // to 3 while stars 4 and 5 show empty. Ratings 1 to 4 label the button with the feedback
        // title.
        dialogBinding.star1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedRating = 1;
                dialogBinding.btnSubmit.setText("" + activity.getResources().getString(R.string.app_feedback_dialog_title_txt));
                dialogBinding.star1.setImageResource(R.drawable.app_rate_icon_fill);
                dialogBinding.star2.setImageResource(R.drawable.app_rate_icon_unfill);
                dialogBinding.star3.setImageResource(R.drawable.app_rate_icon_unfill);
                dialogBinding.star4.setImageResource(R.drawable.app_rate_icon_unfill);
                dialogBinding.star5.setImageResource(R.drawable.app_rate_icon_unfill);

            }
        });

        dialogBinding.star2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedRating = 2;
                dialogBinding.btnSubmit.setText("" + activity.getResources().getString(R.string.app_feedback_dialog_title_txt));
                dialogBinding.star1.setImageResource(R.drawable.app_rate_icon_fill);
                dialogBinding.star2.setImageResource(R.drawable.app_rate_icon_fill);
                dialogBinding.star3.setImageResource(R.drawable.app_rate_icon_unfill);
                dialogBinding.star4.setImageResource(R.drawable.app_rate_icon_unfill);
                dialogBinding.star5.setImageResource(R.drawable.app_rate_icon_unfill);

            }
        });

        dialogBinding.star3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedRating = 3;
                dialogBinding.btnSubmit.setText("" + activity.getResources().getString(R.string.app_feedback_dialog_title_txt));
                dialogBinding.star1.setImageResource(R.drawable.app_rate_icon_fill);
                dialogBinding.star2.setImageResource(R.drawable.app_rate_icon_fill);
                dialogBinding.star3.setImageResource(R.drawable.app_rate_icon_fill);
                dialogBinding.star4.setImageResource(R.drawable.app_rate_icon_unfill);
                dialogBinding.star5.setImageResource(R.drawable.app_rate_icon_unfill);

            }
        });

        dialogBinding.star4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedRating = 4;
                dialogBinding.btnSubmit.setText("" + activity.getResources().getString(R.string.app_feedback_dialog_title_txt));
                dialogBinding.star1.setImageResource(R.drawable.app_rate_icon_fill);
                dialogBinding.star2.setImageResource(R.drawable.app_rate_icon_fill);
                dialogBinding.star3.setImageResource(R.drawable.app_rate_icon_fill);
                dialogBinding.star4.setImageResource(R.drawable.app_rate_icon_fill);
                dialogBinding.star5.setImageResource(R.drawable.app_rate_icon_unfill);

            }
        });

        dialogBinding.star5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedRating = 5;
                // Only a full five-star rating switches the button label to the submit text.
                dialogBinding.btnSubmit.setText("" + activity.getResources().getString(R.string.app_rate_submit_txt));
                dialogBinding.star1.setImageResource(R.drawable.app_rate_icon_fill);
                dialogBinding.star2.setImageResource(R.drawable.app_rate_icon_fill);
                dialogBinding.star3.setImageResource(R.drawable.app_rate_icon_fill);
                dialogBinding.star4.setImageResource(R.drawable.app_rate_icon_fill);
                dialogBinding.star5.setImageResource(R.drawable.app_rate_icon_fill);

            }
        });

        dialogBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedbackDialog.dismiss();
            }
        });
        dialogBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is dismissed before branching, so a rating of 1 to 4 swaps it for the
                // feedback dialog rather than stacking the two.
                feedbackDialog.dismiss();

                // For example, a 4 opens showSimpleRateDialog and leaves the rating not done. A 5
                // stores done before the review request is made, so the flag stays set even if the
                // review flow later fails.
                switch (selectedRating) {

                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        showSimpleRateDialog(activity);
                        break;
                    case 5:


                        prefs.setRatingDone(true);

                        // requestReviewFlow runs asynchronously; launchReview runs once the
                        // request completes, whether it succeeded or not.
                        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
                        request.addOnCompleteListener(task -> launchReview(reviewManager, activity, task));


                        break;
                }

            }

            // The review flow starts only when the request succeeded and supplied a ReviewInfo; on
            // failure nothing happens and the user gets no message. The completion listener is
            // empty, so nothing is done after the flow ends.
            private void launchReview(ReviewManager reviewManager, Activity activity, Task<ReviewInfo> task) {


                if (task.isSuccessful()) {

                    reviewManager.launchReviewFlow(activity, task.getResult()).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {

                        }
                    });

                }

            }
        });

        feedbackDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        // Showing the rating dialog resets the exit countdown to 3, the same as the feedback
        // dialog does.
        rateCountdown = 3;
        feedbackDialog.show();

    }
}
