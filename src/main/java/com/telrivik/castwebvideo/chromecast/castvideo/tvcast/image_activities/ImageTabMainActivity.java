/*
 * Shows a two-page image browser, with album folders on one page and all images on the other, plus
 * a header for going back, opening a usage guide after an interstitial ad, and connecting or
 * disconnecting a cast device. The cast icon mirrors the shared App.connectedDevice. It is
 * refreshed on resume, on returning from ConnectionActivity with request code 1001, and after a
 * disconnect. Two tab strips are bound to the same pager, and the page-scroll listener shows one
 * and hides the other. Every method reads views through binding, so onCreate must inflate it
 * first.
 */
package com.telrivik.castwebvideo.chromecast.castvideo.tvcast.image_activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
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
import app.gallery.FolderFragment;
import app.gallery.ImageFragment;
import ads.AdCallback;
import ads.AdManager;
import base.BaseActivity;

public class ImageTabMainActivity extends BaseActivity {
    /**
     * Set once in onCreate; all header and pager access goes through it.
     */
    public ImageTabMainBinding binding;
    /**
     * Reassigned on every showDisconnectDialog call, so both button listeners dismiss the most
     * recently created dialog.
     */
    public Dialog dialog;
    @Override
    public void onResume() {
        super.onResume();
        updateCastIcon();
    }

    /**
     * Filled icon only when a device exists and reports connected; a null or disconnected device
     * both give the unfilled icon.
     */
    public void updateCastIcon() {
        if(App.connectedDevice != null && App.connectedDevice.isConnected()) {
            binding.header.imgCastDevice.setImageResource(R.drawable.app_cast_icon_fill);
        }
        else {
            binding.header.imgCastDevice.setImageResource(R.drawable.app_cast_icon_unfill);
        }
    }
    /**
     * Reached from the cast icon only when the device is non-null and connected; the title reads
     * getFriendlyName from App.connectedDevice, so a null device here would throw
     * NullPointerException.
     */
    public void showDisconnectDialog(){
        DisconnectDialogBinding disconnectDialogBinding = DisconnectDialogBinding.inflate(getLayoutInflater());
        dialog = new Dialog(ImageTabMainActivity.this,R.style.Theme_Dialog);
        dialog.setCanceledOnTouchOutside(false);
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(disconnectDialogBinding.getRoot());
        dialog.setCanceledOnTouchOutside(false);
        // Title is the disconnect string, a space, the device name, then " ?".
        disconnectDialogBinding.txtTitle.setText(getResources().getString(R.string.app_disconnect_dialog_txt) + " " +  App.connectedDevice.getFriendlyName() + " ?");

        disconnectDialogBinding.btnDisconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disconnect first, stop discovery, then clear the shared reference before
                // refreshing, so updateCastIcon sees null and shows the unfilled icon.
                App.connectedDevice.disconnect();
                DiscoveryManager.getInstance().stop();
                App.connectedDevice = null;
                updateCastIcon();
                dialog.dismiss();
            }
        });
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
        // 1001 is the request code used for ConnectionActivity; other results are ignored here.
        if (requestCode == 1001 ) {
            updateCastIcon();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ImageTabMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.header.tvHeaderTitle.setText(""+getResources().getString(R.string.app_howtouseguide_header_photo_txt));
        binding.header.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());
        // Insertion order fixes page indexes: 0 is FolderFragment ("Album Image"), 1 is
        // ImageFragment ("All Image"). The scroll listener's position checks rely on this.
        adapter.addFragment(new FolderFragment(), "Album Image");
        adapter.addFragment(new ImageFragment(), "All Image");
        binding.viewPager.setAdapter(adapter);
        // Both strips drive the same pager, so whichever is visible selects pages and follows
        // swipes.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.secondTabLayout.setupWithViewPager(binding.viewPager);
        // The four custom tab views are inflated once and re-attached on every scroll callback
        // rather than recreated.
        View allImageSelectedView = LayoutInflater.from(this)
                .inflate(R.layout.tab_item_allimage_selected, null);
        View allImageUnSelectedView = LayoutInflater.from(this)
                .inflate(R.layout.tab_item_allimage_unselected, null);
        View albumImageSelectedView = LayoutInflater.from(this)
                .inflate(R.layout.tab_item_albumimage_selected, null);
        View albumImagewUnSelectedView = LayoutInflater.from(this)
                .inflate(R.layout.tab_item_albumimage_unselected, null);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.e("TAG", "onPageScrolled: position "+position+" : positionOffset : " +positionOffset+" : positionOffsetPixels : "+positionOffsetPixels );
                // Show the tab strip matching the current page and set its custom tab views
                if (position == 0) {
                    // position is the leftmost page on screen. Swiping from page 0 to 1 keeps
                    // reporting 0 until the pager settles on 1, so the strips switch on landing.
                    // Swiping back from 1 reports 0 as soon as the drag begins, so they switch at
                    // once.
                    binding.tabLayout.setVisibility(View.VISIBLE);
                    binding.secondTabLayout.setVisibility(View.GONE);
                    // getTabAt(0) and (1) exist because the adapter holds exactly two pages.
                    binding.tabLayout.getTabAt(0).setCustomView(albumImageSelectedView);
                    binding.tabLayout.getTabAt(1).setCustomView(allImageUnSelectedView);
                } else if (position == 1) {
                    binding.tabLayout.setVisibility(View.GONE);
                    binding.secondTabLayout.setVisibility(View.VISIBLE);
                    binding.secondTabLayout.getTabAt(0).setCustomView(albumImagewUnSelectedView);
                    binding.secondTabLayout.getTabAt(1).setCustomView(allImageSelectedView);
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
                // The guide opens only from onAdClosed, so it waits until the ad finishes. This
                // activity then finishes, so back from the guide does not return here.
                AdManager.getInstance(ImageTabMainActivity.this).showInterstitial(ImageTabMainActivity.this,
                        new AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(ImageTabMainActivity.this, HowToUseGuideActivity.class).putExtra("From","ImageTabMainActivity"));
                                finish();
                            }
                        });
            }
        });
        binding.header.imgCastDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A missing or disconnected device both open ConnectionActivity for result 1001;
                // only a connected one shows the disconnect dialog.
                if(App.connectedDevice != null) {
                    if(App.connectedDevice.isConnected()) {
                        showDisconnectDialog();
                    } else {
                        startActivityForResult(new Intent(ImageTabMainActivity.this, ConnectionActivity.class), 1001);
                    }
                }
                else {
                    startActivityForResult(new Intent(ImageTabMainActivity.this, ConnectionActivity.class),1001);
                }

            }
        });
    }
    @Override
    public void onBackPressed() {
        // The header back button also routes here, so both paths run super.onBackPressed and then
        // finish.
        super.onBackPressed();
        finish();
    }
}
