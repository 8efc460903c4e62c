/*
 * Shows an in-app browser that opens a search page, with an optional bottom banner ad controlled
 * by the stored settings. A single active WebViewClient keeps every navigation inside the WebView.
 * It swaps a progress bar and the page while pages load, and logs requests whose URL extension
 * maps to a video MIME type.
 */
package com.telrivik.castwebvideo.chromecast.castvideo.tvcast.main_activities;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;

import ads.AdManager;

import app.data.AppPreferences;

import app.databinding.WebCastingBinding;

import androidx.appcompat.app.AppCompatActivity;

public class WebCastingActivity extends AppCompatActivity {

    public WebCastingBinding binding;

    public AppPreferences prefManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((binding = WebCastingBinding.inflate(getLayoutInflater())).getRoot());
        prefManager = new AppPreferences(this);

        // The banner appears only when stored settings exist and Is_Web_Bottom_Banner is exactly
        // "true". The shimmer placeholder is made visible first and is passed to showCachedBanner
        // together with the ad container.
        if (prefManager.getAdsObject() != null && prefManager.getAdsObject().getIsWebBottomBanner().equals("true")) {
            findViewById(R.id.ll_shimmer_banner).setVisibility(View.VISIBLE);
            AdManager.getInstance(WebCastingActivity.this).loadBannerAd(this, prefManager.getAdsObject().getAds1WebBanner(), 2);
            AdManager.getInstance(WebCastingActivity.this).showCachedBanner(this, (ViewGroup) findViewById(R.id.native_container1), (ViewGroup) findViewById(R.id.ll_shimmer_banner), prefManager.getAdsObject().getAds1WebBanner(), 2);
        }

        binding.header.tvHeaderTitle.setText(getResources().getString(R.string.app_web_header_txt)+"");
        binding.header.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // JavaScript and, below, DOM storage are enabled so that script-driven pages can run
        // inside the WebView.
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.loadUrl("https://www.google.com/search?q=");

        ProgressDialog progDailog = new ProgressDialog(this);
        progDailog.setMessage("Please wait...");
        binding.webview.getSettings().setDomStorageEnabled(true);
        binding.webview.getSettings().setLoadsImagesAutomatically(true);
        binding.webview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        binding.webview.setWebViewClient(new WebViewClient());
        // The page stays hidden behind the progress bar until onPageFinished or onReceivedError
        // shows it.
        binding.webViewLoadingProgressBar.setVisibility(View.VISIBLE);
        binding.webview.setVisibility(View.GONE);

        // This client replaces the plain WebViewClient set above, so its callbacks are the ones in
        // effect.
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);
                binding.webViewLoadingProgressBar.setVisibility(View.GONE);
                binding.webview.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                super.onPageStarted(view, url, favicon);
                // Fires for each navigation, including links followed through
                // shouldOverrideUrlLoading, so the spinner comes back for every new page.
                binding.webViewLoadingProgressBar.setVisibility(View.VISIBLE);
                binding.webview.setVisibility(View.GONE);

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

                super.onReceivedError(view, request, error);
                // This overload is called for failed resources of any kind, not only the main
                // page, so a failing image can reveal the WebView early. Revealing it here keeps
                // the spinner from staying up after a failed load.
                binding.webViewLoadingProgressBar.setVisibility(View.GONE);
                binding.webview.setVisibility(View.VISIBLE);

            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest webResourceRequest) {

                // Runs for each resource request, off the main thread, and guesses the MIME type
                // only from the URL's file extension. A URL ending in clip.mp4 maps to video/mp4
                // and is logged, while a URL with no extension gives null and is not logged.
                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(webResourceRequest.getUrl().toString()));


                if (mimeType != null && mimeType.startsWith("video/")) {
                    Log.i("HSUtility.LOG_TAG", "request:" + webResourceRequest.getUrl());
                }
                // Returning the default response lets the WebView fetch the resource itself, so
                // this method only observes.
                return super.shouldInterceptRequest(view, webResourceRequest);
            }

            @Override
            // Load every link inside this WebView.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                view.loadUrl(url);

                // Returning true tells the WebView not to handle the URL itself, so the loadUrl
                // call above is what performs the navigation.
                return true;
            }
        });

    }
}
