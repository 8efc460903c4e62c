/*
 * Builds a two-tab video screen: a ViewPager holding the folder and all-video fragments, two tab
 * strips tied to the same pager, and a header with back, guide and cast buttons. The cast button
 * reads the shared App.connectedDevice. When that device is connected, the button offers a
 * disconnect dialog; otherwise it opens ConnectionActivity with request code 1001. The cast icon
 * is refreshed in onResume, on that result and after a disconnect, so it matches the shared device
 * however the screen returns to view. The guide button goes through an interstitial first and
 * closes this screen when the ad flow ends.
 */
package com.telrivik.castwebvideo.chromecast.castvideo.tvcast.video_activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.main_activities.ConnectionActivity;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.main_activities.HowToUseGuideActivity;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.others.App;
import com.connectsdk.discovery.DiscoveryManager;

import app.adapter.FragmentTabAdapter;
import app.databinding.DisconnectDialogBinding;
import app.databinding.ImageTabMainBinding;
import app.video.fragments.AlbumVideoFragment;
import app.video.fragments.AllVideoFragment;
import ads.AdCallback;
import ads.AdManager;
import base.BaseActivity;

/**
 * Hosts the two video tabs in one ViewPager: folders at index 0 and all videos at index 1, with
 * the cast icon following App.connectedDevice.
 */
public class VideoTabMainActivity extends BaseActivity {
    /**
     * Assigned in onCreate and read by every other method, so none of them may run before
     * onCreate.
     */
    public ImageTabMainBinding binding;
    /**
     * Holds the latest disconnect dialog so its button handlers can dismiss it; each call to
     * showDisconnectDialog replaces it.
     */
    public Dialog dialog;

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every return, because the device may have connected or dropped while
        // another screen was in front.
        updateCastIcon();
    }

    public void updateCastIcon() {
        // A null device and a device that reports it is not connected both show the empty icon.
        if (App.connectedDevice != null && App.connectedDevice.isConnected()) {
            binding.header.imgCastDevice.setImageResource(R.drawable.app_cast_icon_fill);
        } else {
            binding.header.imgCastDevice.setImageResource(R.drawable.app_cast_icon_unfill);
        }
    }

    /**
     * Called only from the cast button when App.connectedDevice is non-null and connected, which
     * the title needs for the friendly name.
     */
    public void showDisconnectDialog() {
        DisconnectDialogBinding disconnectDialogBinding = DisconnectDialogBinding.inflate(getLayoutInflater());
        dialog = new Dialog(VideoTabMainActivity.this, R.style.Theme_Dialog);
        // Outside taps are ignored, so the dialog closes only through one of its two buttons.
        dialog.setCanceledOnTouchOutside(false);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(disconnectDialogBinding.getRoot());
        disconnectDialogBinding.txtTitle.setText(getResources().getString(R.string.app_disconnect_dialog_txt) + " " + App.connectedDevice.getFriendlyName() + " ?");

        disconnectDialogBinding.btnDisconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disconnects, stops discovery and clears the shared device before redrawing, so
                // updateCastIcon sees null and picks the empty icon.
                App.connectedDevice.disconnect();
                DiscoveryManager.getInstance().stop();
                App.connectedDevice = null;
                updateCastIcon();
                dialog.dismiss();
            }
        });
        // Keeps the connection as it is and only closes the dialog.
        disconnectDialogBinding.btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001: returning from ConnectionActivity
        if (requestCode == 1001) {
            // Every result code refreshes the icon, a cancel included, because the state is read
            // from App.connectedDevice and not from the returned Intent.
            updateCastIcon();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated before any listener is set, since the listeners and onResume all reach views
        // through it.
        binding = ImageTabMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.header.tvHeaderTitle.setText("" + getResources().getString(R.string.app_howtouseguide_header_video_txt));
        binding.header.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the header arrow through onBackPressed, so it behaves the same as the
                // system back key.
                onBackPressed();
            }
        });
        // Tab order is fixed: folders at index 0, all videos at index 1; onPageScrolled relies on it.
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());
        adapter.addFragment(new AlbumVideoFragment(), "Album Video");
        adapter.addFragment(new AllVideoFragment(), "All Video");
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Both strips follow the same pager, and only one is visible at a time.
        binding.secondTabLayout.setupWithViewPager(binding.viewPager);
        // The four tab views are inflated once with no parent and reused on every scroll callback.
        // Each one is only ever given to one tab of one strip, so no view is attached in two
        // places.
        View allVideoSelectedView = LayoutInflater.from(this).inflate(R.layout.tab_item_allvideo_selected, null);
        View allVideoUnSelectedView = LayoutInflater.from(this).inflate(R.layout.tab_item_allvideo_unselected, null);
        View albumVideoSelectedView = LayoutInflater.from(this).inflate(R.layout.tab_item_albumvideo_selected, null);
        View albumVideoUnSelectedView = LayoutInflater.from(this).inflate(R.layout.tab_item_albumvideo_unselected, null);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Show the tab strip matching the current page and set its custom tab views
                if (position == 0) {
                    binding.tabLayout.setVisibility(View.VISIBLE);
                    binding.secondTabLayout.setVisibility(View.GONE);
                    // The first strip always marks the folder tab as selected, and the second
                    // strip always marks the all-videos tab, so whichever strip is visible shows
                    // the right selection.
                    binding.tabLayout.getTabAt(0).setCustomView(albumVideoSelectedView);
                    binding.tabLayout.getTabAt(1).setCustomView(allVideoUnSelectedView);
                } else if (position == 1) {
                    binding.tabLayout.setVisibility(View.GONE);
                    binding.secondTabLayout.setVisibility(View.VISIBLE);
                    binding.secondTabLayout.getTabAt(0).setCustomView(albumVideoUnSelectedView);
                    binding.secondTabLayout.getTabAt(1).setCustomView(allVideoSelectedView);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.header.imgManual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guide opens only from onAdClosed, so every outcome of the ad flow leads on
                // to it. finish removes this screen, so going back from the guide does not return
                // here.
                AdManager.getInstance(VideoTabMainActivity.this).showInterstitial(VideoTabMainActivity.this, new AdCallback() {
                    @Override
                    public void onAdClosed() {
                        // Passes this screen's name under the key From.
                        startActivity(new Intent(VideoTabMainActivity.this, HowToUseGuideActivity.class).putExtra("From", "VideoTabMainActivity"));
                        finish();
                    }
                });
            }
        });
        binding.header.imgCastDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same test as updateCastIcon, so the icon and the click action always
                // agree.
                if (App.connectedDevice != null && App.connectedDevice.isConnected()) {
                    showDisconnectDialog();
                } else {
                    // 1001 is the code that onActivityResult matches to refresh the icon.
                    startActivityForResult(new Intent(VideoTabMainActivity.this, ConnectionActivity.class), 1001);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // finish follows the default handling, so back closes this screen even when that handling
        // would not finish it.
        super.onBackPressed();
        finish();
    }
}
