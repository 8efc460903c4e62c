/*
 * Shows the privacy policy in a WebView, loading the URL from the ads configuration, and closes
 * straight away when there is no configuration or the URL is empty.
 */
package com.telrivik.castwebvideo.chromecast.castvideo.tvcast.main_activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import app.data.AppPreferences;
import app.databinding.PrivacyOpenBinding;

import base.BaseActivity;

public class PrivacyOpenActivity extends BaseActivity {
    public PrivacyOpenBinding binding;
    public AppPreferences prefs;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = PrivacyOpenBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        this.prefs = new AppPreferences(this);
        this.binding.webView.getSettings().setJavaScriptEnabled(true);
        this.binding.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // One dialog is created up front and reused, so repeated load errors update the same
        // dialog instead of stacking new ones.
        final AlertDialog errorDialog = new AlertDialog.Builder(this).create();
        this.binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String url) {
                Log.i("TAG", "Finished loading URL: " + url);
                // Hides the loading indicator once any page load finishes.
                PrivacyOpenActivity.this.binding.llProgress.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.e("TAG", "Error: " + description);
                errorDialog.setTitle("Error");
                errorDialog.setMessage(description);
                errorDialog.show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Loads every followed link in this same WebView; returning true tells WebView
                // that the app has handled the navigation.
                webView.loadUrl(url);
                return true;
            }
        });
        if (this.prefs.getAdsObject() == null || this.prefs.getAdsObject().getPrivacyPolicy().equals("")) {
            finish();
        } else {
            this.binding.webView.loadUrl(this.prefs.getAdsObject().getPrivacyPolicy());
        }
    }
}
