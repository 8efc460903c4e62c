package com.telrivik.castwebvideo.chromecast.castvideo.tvcast.main_activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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

/**
 * Settings screen. While it is open, the rate and share prompts are disabled, and onBackPressed
 * turns them back on.
 */
public class SettingActivity extends BaseActivity {
    public SettingsBinding binding;
    public AppPreferences prefs;
    public Dialog timerDialog;
    public int timerSeconds = 0;

    /**
     * The slide timer is stored as a string of seconds. Plus and minus save every step at once, so
     * closing with the continue button does not undo them.
     */
    public void showTimerDialog() {
        final SlideshowTimerDialogBinding slideshowTimerDialogBinding = SlideshowTimerDialogBinding.inflate(getLayoutInflater());
        this.timerDialog = new Dialog(this, R.style.Theme_Dialog);
        this.timerDialog.setCanceledOnTouchOutside(false);
        this.timerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.timerDialog.setContentView(slideshowTimerDialogBinding.getRoot());
        this.timerDialog.setCanceledOnTouchOutside(false);
        slideshowTimerDialogBinding.titleText.setText("" + getResources().getString(R.string.app_dialog_timer_txt));
        slideshowTimerDialogBinding.timeEdit.setCursorVisible(true);
        slideshowTimerDialogBinding.timeEdit.requestFocus();
        slideshowTimerDialogBinding.timeEdit.setActivated(true);
        EditText editText = slideshowTimerDialogBinding.timeEdit;
        // Each setText is followed by a move of the cursor to the end, so typing continues after
        // the last digit.
        editText.setSelection(editText.getText().length());
        slideshowTimerDialogBinding.timeEdit.setTextIsSelectable(true);
        ((InputMethodManager) getSystemService("input_method")).toggleSoftInput(2, 0);
        slideshowTimerDialogBinding.timeEdit.setText("" + this.prefs.getSlideTimer());
        EditText editText2 = slideshowTimerDialogBinding.timeEdit;
        editText2.setSelection(editText2.getText().length());
        slideshowTimerDialogBinding.plusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field counts as 0, so plus on an empty field gives 1.
                if (!slideshowTimerDialogBinding.timeEdit.getText().toString().equals("")) {
                    SettingActivity.this.timerSeconds = Integer.parseInt(slideshowTimerDialogBinding.timeEdit.getText().toString());
                } else {
                    SettingActivity.this.timerSeconds = 0;
                }
                SettingActivity.this.timerSeconds++;
                SettingActivity.this.prefs.setSlideTimer("" + SettingActivity.this.timerSeconds);
                slideshowTimerDialogBinding.timeEdit.setText("" + SettingActivity.this.prefs.getSlideTimer());
                EditText editText = slideshowTimerDialogBinding.timeEdit;
                editText.setSelection(editText.getText().length());
            }
        });
        slideshowTimerDialogBinding.minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!slideshowTimerDialogBinding.timeEdit.getText().toString().equals("")) {
                    SettingActivity.this.timerSeconds = Integer.parseInt(slideshowTimerDialogBinding.timeEdit.getText().toString());
                } else {
                    SettingActivity.this.timerSeconds = 0;
                }
                SettingActivity settingActivity = SettingActivity.this;
                int seconds = settingActivity.timerSeconds;
                // The value never goes below 0. 5 becomes 4, and 0 stays 0.
                if (seconds > 0) {
                    settingActivity.timerSeconds = seconds - 1;
                }
                settingActivity.prefs.setSlideTimer("" + SettingActivity.this.timerSeconds);
                slideshowTimerDialogBinding.timeEdit.setText("" + SettingActivity.this.prefs.getSlideTimer());
                EditText editText = slideshowTimerDialogBinding.timeEdit;
                editText.setSelection(editText.getText().length());
            }
        });
        slideshowTimerDialogBinding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingActivity.this.binding.selectedTimerText.setText(slideshowTimerDialogBinding.timeEdit.getText().toString() + " Second");
                // The field text is saved exactly as typed, including an empty string.
                SettingActivity.this.prefs.setSlideTimer("" + slideshowTimerDialogBinding.timeEdit.getText().toString());
                ((InputMethodManager) SettingActivity.this.getSystemService("input_method")).hideSoftInputFromWindow(slideshowTimerDialogBinding.timeEdit.getWindowToken(), 0);
                SettingActivity.this.timerDialog.dismiss();
            }
        });
        slideshowTimerDialogBinding.continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((InputMethodManager) SettingActivity.this.getSystemService("input_method")).hideSoftInputFromWindow(slideshowTimerDialogBinding.timeEdit.getWindowToken(), 0);
                SettingActivity.this.timerDialog.dismiss();
            }
        });
        this.timerDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Restores the flags that onCreate turned off. The header back button routes through here
        // too.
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
        RatingDialogs.rateEnabled = false;
        RatingDialogs.shareEnabled = false;
        this.binding.header.titleText.setText("" + getResources().getString(R.string.app_setting_header_txt));
        this.binding.header.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingActivity.this.onBackPressed();
            }
        });
        // A missing config shows the language and rate rows by default.
        if (this.prefs.getConfig() == null || this.prefs.getConfig().getLanguageEnabled().equals("true")) {
            this.binding.languageLayout.setVisibility(View.VISIBLE);
        } else {
            this.binding.languageLayout.setVisibility(View.GONE);
        }
        if (this.prefs.getConfig() == null || this.prefs.getConfig().getRateUsEnabled().equals("true")) {
            this.binding.rateLayout.setVisibility(View.VISIBLE);
        } else {
            this.binding.rateLayout.setVisibility(View.GONE);
        }
        this.binding.languageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity activity;
                Intent intent;
                if (SettingActivity.this.prefs.getConfig() != null) {
                    // The flag is checked again on click, so a config that disables language makes
                    // the row inert.
                    if (!SettingActivity.this.prefs.getConfig().getLanguageEnabled().equals("true"))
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
        this.binding.timerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingActivity.this.showTimerDialog();
            }
        });
        this.binding.feedbackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RatingDialogs.showSimpleRateDialog(SettingActivity.this);
            }
        });
        this.binding.rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!SettingActivity.this.prefs.isRated()) {
                    RatingDialogs.showFeedbackRateDialog(SettingActivity.this);
                } else {
                    Toast.makeText(SettingActivity.this, SettingActivity.this.getResources().getString(R.string.rate_msg), Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.binding.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RatingDialogs.shareApp(SettingActivity.this);
            }
        });
        this.binding.privacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingActivity.this.startActivity(new Intent(SettingActivity.this, PrivacyOpenActivity.class));
            }
        });
        this.binding.castGuideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingActivity.this.startActivity(new Intent(SettingActivity.this, HowToUseGuideActivity.class));
            }
        });
        // The stored language index must lie within LanguageActivity.languageNames.
        this.binding.selectedLanguageText.setText("" + LanguageActivity.languageNames[this.prefs.getLanguageIndex().intValue()]);
        this.binding.selectedTimerText.setText(this.prefs.getSlideTimer() + " Second");
    }
}
