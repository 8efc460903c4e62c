/*
 * Runs an audio screen whose two pages, a folder list and a song list, sit in a ViewPager under
 * two tab strips bound to the same pager. Only one strip is visible at a time: the page-scroll
 * callback shows one strip or the other and gives its tabs selected or unselected custom views.
 * The header cast icon reflects App.connectedDevice. Tapping it opens a disconnect dialog when a
 * device is connected, and otherwise opens ConnectionActivity with request code 1001, whose return
 * refreshes the icon. The manual icon shows an interstitial first and, once it closes, opens the
 * guide and finishes this screen.
 */
package com.telrivik.castwebvideo.chromecast.castvideo.tvcast.audio_activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.main_activities.ConnectionActivity;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.main_activities.HowToUseGuideActivity;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.others.App;
import com.connectsdk.discovery.DiscoveryManager;

import app.databinding.DisconnectDialogBinding;
import app.databinding.ImageTabMainBinding;

import ads.AdCallback;
import ads.AdManager;

import app.adapter.FragmentTabAdapter;

import ui.audiofolders.AudioFoldersFragment;
import ui.audiofolders.AudioSongsFragment;

public class AudioTabMainActivity extends AppCompatActivity {
    /**
     * Set in onCreate; updateCastIcon and every click handler read it, so none of them may run
     * before onCreate.
     */
    public ImageTabMainBinding binding;
    /**
     * Kept as a field so the dialog's own button listeners can dismiss it; each
     * showDisconnectDialog call replaces it with a new Dialog.
     */
    public Dialog disconnectDialog;
    /**
     * The filled icon needs both a non-null device and isConnected(); a null device and a
     * set-but-disconnected device both give the unfilled icon. It is called from onResume, on
     * request 1001 and after a disconnect.
     */
    public void updateCastIcon(){
        if (App.connectedDevice != null && App.connectedDevice.isConnected()) {
            binding.header.imgCastDevice.setImageResource(R.drawable.app_cast_icon_fill);
        } else {
            binding.header.imgCastDevice.setImageResource(R.drawable.app_cast_icon_unfill);
        }
    }


    /**
     * Reads App.connectedDevice.getFriendlyName() without a null check, so the caller must ensure
     * a device is set; the cast-icon handler calls this only after isConnected() returned true.
     */
    public void showDisconnectDialog() {

        DisconnectDialogBinding disconnectDialogBinding = DisconnectDialogBinding.inflate(getLayoutInflater());

        disconnectDialog = new Dialog(this, R.style.Theme_Dialog);
        disconnectDialog.setCanceledOnTouchOutside(false);

        // The window background is made transparent so only the inflated layout's own background
        // is drawn.
        disconnectDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        disconnectDialog.setContentView(disconnectDialogBinding.getRoot());
        disconnectDialog.setCanceledOnTouchOutside(false);

        // Title is the string resource, a space, the device name and " ?", for example "<text>
        // Living Room TV ?".
        disconnectDialogBinding.txtTitle.setText(getResources().getString(R.string.app_disconnect_dialog_txt)+" "+App.connectedDevice.getFriendlyName()+" ?");


        disconnectDialogBinding.btnDisconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order matters: disconnect and stop discovery while the reference is still
                // valid, then clear it, then refresh the icon so it reads the null and shows
                // unfilled.
                App.connectedDevice.disconnect();
                DiscoveryManager.getInstance().stop();
                App.connectedDevice = null;
                updateCastIcon();
                disconnectDialog.dismiss();
            }
        });


        disconnectDialogBinding.btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disconnectDialog.dismiss();
            }
        });

        disconnectDialog.show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode and data are ignored; any return from request 1001 just refreshes the icon.
        super.onActivityResult(requestCode, resultCode, data);
        // 1001: returning from ConnectionActivity
        if(requestCode==1001) {
            updateCastIcon();
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding= ImageTabMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.header.tvHeaderTitle.setText(""+getResources().getString(R.string.app_howtouseguide_header_audio_txt));

        binding.header.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header back arrow goes through the same onBackPressed path as the system
                // back button.
                onBackPressed();
            }
        });

        // Page order is fixed here: index 0 is the folders page and index 1 the songs page; the
        // tab styling in onPageScrolled depends on this order.
        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        fragmentTabAdapter.addFragment(new AudioFoldersFragment(), "Album Audio");
        fragmentTabAdapter.addFragment(new AudioSongsFragment(), "All Audio");
        binding.viewPager.setAdapter(fragmentTabAdapter);

        // Both tab layouts follow the same pager, so either one can show the current page; the
        // scroll listener below decides which is visible.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.secondTabLayout.setupWithViewPager(binding.viewPager);


        // These four custom tab views are inflated once and reused on every scroll callback
        // instead of being re-inflated.
        View selectedAllAudio=LayoutInflater.from(this).inflate(R.layout.tab_item_allaudio_selected,null);
        View unselectedAllAudio=LayoutInflater.from(this).inflate(R.layout.tab_item_allaudio_unselected,null);

        View selectedAlbumAudio=LayoutInflater.from(this).inflate(R.layout.tab_item_albumaudio_selected,null);
        View unselectedAlbumAudio=LayoutInflater.from(this).inflate(R.layout.tab_item_albumaudio_unselected,null);


        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.e("TAG", "onPageScrolled: position " + position + " : positionOffset : " + positionOffset + " : positionOffsetPixels : " + positionOffsetPixels);
                // Show the tab layout matching the current page and mark its tab as selected
                if(position==0){
                    binding.tabLayout.setVisibility(View.VISIBLE);
                    binding.secondTabLayout.setVisibility(View.GONE);
                    binding.tabLayout.getTabAt(0).setCustomView(selectedAlbumAudio);
                    binding.tabLayout.getTabAt(1).setCustomView(unselectedAllAudio);
                }
                else if(position==1){
                    binding.tabLayout.setVisibility(View.GONE);
                    binding.secondTabLayout.setVisibility(View.VISIBLE);
                    binding.secondTabLayout.getTabAt(0).setCustomView(unselectedAlbumAudio);
                    binding.secondTabLayout.getTabAt(1).setCustomView(selectedAllAudio);
                }
            }

            // Selection and scroll-state events are not used; all tab switching is done in
            // onPageScrolled.
            @Override
            public void onPageSelected(int position) {}

            @Override
            public void onPageScrollStateChanged(int state) {}
        });

        binding.header.imgManual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation waits for onAdClosed. The guide receives "From" naming this screen,
                // and this activity finishes, so leaving the guide does not return here.
                AdManager.getInstance(AudioTabMainActivity.this).showInterstitial(AudioTabMainActivity.this, new AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(AudioTabMainActivity.this, HowToUseGuideActivity.class).putExtra("From", "AudioTabMainActivity");
                        startActivity(intent);
                        finish();
                    }
                });

            }
        });

        binding.header.imgCastDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A device that is set but not connected takes the same path as no device:
                // ConnectionActivity with request code 1001.
                if (App.connectedDevice != null) {
                    if (App.connectedDevice.isConnected()) {
                        showDisconnectDialog();
                    }
                    else {
                        Intent m = new Intent(AudioTabMainActivity.this, ConnectionActivity.class);
                        startActivityForResult(m, 1001);
                    }
                }
                else{
                    Intent m = new Intent(AudioTabMainActivity.this, ConnectionActivity.class);
                    startActivityForResult(m, 1001);
                }


            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // The connection can change while another screen is on top, so the icon is re-read every
        // time this screen returns to the foreground.
        updateCastIcon();
    }



}
