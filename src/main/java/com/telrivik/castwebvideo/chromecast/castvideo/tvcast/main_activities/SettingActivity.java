/*
 * Runs the settings screen, whose rows open language selection, a slideshow timer dialog, the
 * feedback and rating dialogs, sharing, the privacy policy and the cast guide. The slideshow timer
 * is stored as text in AppPreferences and shown as "N Second". The static
 * RatingDialogs.rateEnabled and shareEnabled flags are turned off in onCreate and back on in
 * onBackPressed, which both the system back action and the header arrow reach.
 */
package com.telrivik.castwebvideo.chromecast.castvideo.tvcast.main_activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;

import app.data.AppPreferences;
import app.data.RatingDialogs;
import app.databinding.SettingsBinding;
import app.databinding.SlideshowTimerDialogBinding;

import base.BaseActivity;

public class SettingActivity extends BaseActivity {
    public SettingsBinding binding;
    public AppPreferences prefs;
    /**
     * Recreated on every showTimerDialog call.
     */
    public Dialog timerDialog;
    /**
     * Scratch value for the plus and minus buttons; each tap reloads it from the text field, so it
     * carries nothing from one tap to the next.
     */
    public int timerSeconds = 0;

    /**
     * The plus and minus buttons save each new value to preferences right away, so Continue only
     * closes the dialog and cannot undo them. Submit saves the field text exactly as typed.
     */
    public void showTimerDialog() {
        final SlideshowTimerDialogBinding slideshowTimerDialogBinding = SlideshowTimerDialogBinding.inflate(getLayoutInflater());
        this.timerDialog = new Dialog(this, R.style.Theme_Dialog);
        this.timerDialog.setCanceledOnTouchOutside(false);
        this.timerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.timerDialog.setContentView(slideshowTimerDialogBinding.getRoot());
        this.timerDialog.setCanceledOnTouchOutside(false);
        slideshowTimerDialogBinding.txtTitle.setText("" + getResources().getString(R.string.app_dialog_timer_txt));
        slideshowTimerDialogBinding.editTime.setCursorVisible(true);
        slideshowTimerDialogBinding.editTime.requestFocus();
        slideshowTimerDialogBinding.editTime.setActivated(true);
        EditText editText = slideshowTimerDialogBinding.editTime;
        // The caret is moved to the end again after setText below, once the stored value has
        // replaced the text.
        editText.setSelection(editText.getText().length());
        slideshowTimerDialogBinding.editTime.setTextIsSelectable(true);
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        slideshowTimerDialogBinding.editTime.setText("" + this.prefs.getSlideshowTimer());
        editText.setSelection(editText.getText().length());
        slideshowTimerDialogBinding.btnPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!slideshowTimerDialogBinding.editTime.getText().toString().equals("")) {
                    // When not empty, the field must hold digits only, since it goes through
                    // Integer.parseInt; an empty field counts as 0. Example: "5" becomes 6, is
                    // saved as "6", and is read back from preferences for display.
                    SettingActivity.this.timerSeconds = Integer.parseInt(slideshowTimerDialogBinding.editTime.getText().toString());
                } else {
                    SettingActivity.this.timerSeconds = 0;
                }
                SettingActivity.this.timerSeconds++;
                SettingActivity.this.prefs.setSlideshowTimer("" + SettingActivity.this.timerSeconds);
                slideshowTimerDialogBinding.editTime.setText("" + SettingActivity.this.prefs.getSlideshowTimer());
                EditText editText = slideshowTimerDialogBinding.editTime;
                editText.setSelection(editText.getText().length());
            }
        });
        slideshowTimerDialogBinding.btnMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!slideshowTimerDialogBinding.editTime.getText().toString().equals("")) {
                    SettingActivity.this.timerSeconds = Integer.parseInt(slideshowTimerDialogBinding.editTime.getText().toString());
                } else {
                    SettingActivity.this.timerSeconds = 0;
                }
                // Stops at zero: "3" becomes 2, while "0" or an empty field stays 0.
                if (SettingActivity.this.timerSeconds > 0) {
                    SettingActivity.this.timerSeconds--;
                }
                SettingActivity.this.prefs.setSlideshowTimer("" + SettingActivity.this.timerSeconds);
                slideshowTimerDialogBinding.editTime.setText("" + SettingActivity.this.prefs.getSlideshowTimer());
                EditText editText = slideshowTimerDialogBinding.editTime;
                editText.setSelection(editText.getText().length());
            }
        });
        slideshowTimerDialogBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label and the preference both take the field text unparsed, so whatever is
                // typed is saved as it is.
                SettingActivity.this.binding.selectedTimer.setText(slideshowTimerDialogBinding.editTime.getText().toString() + " Second");
                SettingActivity.this.prefs.setSlideshowTimer("" + slideshowTimerDialogBinding.editTime.getText().toString());
                ((InputMethodManager) SettingActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(slideshowTimerDialogBinding.editTime.getWindowToken(), 0);
                SettingActivity.this.timerDialog.dismiss();
            }
        });
        slideshowTimerDialogBinding.btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the stored value, which already includes any plus or minus taps made in
                // the dialog.
                SettingActivity.this.binding.selectedTimer.setText(SettingActivity.this.prefs.getSlideshowTimer() + " Second");
                ((InputMethodManager) SettingActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(slideshowTimerDialogBinding.editTime.getWindowToken(), 0);
                SettingActivity.this.timerDialog.dismiss();
            }
        });
        this.timerDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Restores the global flags cleared in onCreate; the header arrow also calls this method,
        // so both ways out restore them.
        super.onBackPressed();
        RatingDialogs.rateEnabled = true;
        RatingDialogs.shareEnabled = true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = SettingsBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        this.prefs = new AppPreferences(this);
        // Turns off the rating and share prompts tracked in RatingDialogs while settings is open.
        RatingDialogs.rateEnabled = false;
        RatingDialogs.shareEnabled = false;
        this.binding.header.tvHeaderTitle.setText("" + getResources().getString(R.string.app_setting_header_txt));
        this.binding.header.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingActivity.this.onBackPressed();
            }
        });
        // The language and rate rows show when there is no ads configuration or when its flag is
        // "true"; any other flag value hides them.
        if (this.prefs.getAdsObject() == null || this.prefs.getAdsObject().getIsLang().equals("true")) {
            this.binding.llLanguage.setVisibility(View.VISIBLE);
        } else {
            this.binding.llLanguage.setVisibility(View.GONE);
        }
        if (this.prefs.getAdsObject() == null || this.prefs.getAdsObject().getIsRating().equals("true")) {
            this.binding.llRate.setVisibility(View.VISIBLE);
        } else {
            this.binding.llRate.setVisibility(View.GONE);
        }
        this.binding.llLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity activity;
                Intent intent;
                // Opens LanguageActivity unless a configuration exists whose language flag is not
                // "true"; with no configuration it always opens.
                if (SettingActivity.this.prefs.getAdsObject() != null) {
                    if (!SettingActivity.this.prefs.getAdsObject().getIsLang().equals("true"))
                        return;
                    activity = SettingActivity.this;
                    intent = new Intent(SettingActivity.this, LanguageActivity.class);
                } else {
                    activity = SettingActivity.this;
                    intent = new Intent(SettingActivity.this, LanguageActivity.class);
                }
                activity.startActivity(intent);
            }
        });
        this.binding.llTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingActivity.this.showTimerDialog();
            }
        });
        this.binding.llFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Feedback always uses the simple rate dialog, whether or not rating has been
                // done.
                RatingDialogs.showSimpleRateDialog(SettingActivity.this);
            }
        });
        this.binding.llRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The rating dialog opens only until rating is recorded as done; after that a
                // toast is shown instead.
                if (!SettingActivity.this.prefs.isRatingDone()) {
                    RatingDialogs.showFeedbackRateDialog(SettingActivity.this);
                } else {
                    Toast.makeText(SettingActivity.this, SettingActivity.this.getResources().getString(R.string.rate_msg), Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.binding.llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RatingDialogs.shareApp(SettingActivity.this);
            }
        });
        this.binding.llPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingActivity.this.startActivity(new Intent(SettingActivity.this, PrivacyOpenActivity.class));
            }
        });
        this.binding.llCastGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingActivity.this.startActivity(new Intent(SettingActivity.this, HowToUseGuideActivity.class));
            }
        });
        // The saved language position indexes LanguageActivity.languageNames, so it must lie
        // within that array's bounds.
        this.binding.selectedLang.setText("" + LanguageActivity.languageNames[this.prefs.getSelectedLanguagePos().intValue()]);
        this.binding.selectedTimer.setText(this.prefs.getSlideshowTimer() + " Second");
    }
}
