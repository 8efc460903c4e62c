/*
 * Shows the how-to-use screen and, on back, reopens the screen that launched it according to the
 * From extra, then closes itself.
 */
package com.telrivik.castwebvideo.chromecast.castvideo.tvcast.main_activities;

import android.content.Intent;
import android.os.Bundle;

import base.BaseActivity;
import app.data.AppPreferences;
import app.databinding.HowToUseGuideBinding;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.audio_activities.AudioTabMainActivity;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.audio_activities.FoldersAudiosActivity;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.image_activities.FoldersImageActivity;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.image_activities.ImageTabMainActivity;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.video_activities.FoldersVideosActivity;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.video_activities.VideoTabMainActivity;

public class HowToUseGuideActivity extends BaseActivity {

    public HowToUseGuideBinding binding;
    public AppPreferences prefManager;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=HowToUseGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        prefManager=new AppPreferences(HowToUseGuideActivity.this);

        binding.header.tvHeaderTitle.setText(""+getResources().getString(R.string.app_howtouseguide_header_title_txt));
        // The header back and the system back both go through navigateBack.
        binding.header.imgBack.setOnClickListener(v -> navigateBack());
        }

    @Override
    public void onBackPressed() {


        // super.onBackPressed is never called, so leaving this screen always ends in finish inside
        // navigateBack.
        navigateBack();
    }
    // Returns to the screen named in the "From" extra
    public void navigateBack() {
        // Each known From value starts a new instance of one activity; a missing extra or an
        // unknown value starts nothing and only finishes.
        if (getIntent().hasExtra("From")) {
            if (getIntent().getStringExtra("From").equals("ConnectionActivity")) {
                // ConnectionActivity finishes itself when it opens this screen, so a fresh
                // instance is started here.
                startActivity(new Intent(HowToUseGuideActivity.this, ConnectionActivity.class));
            } else if (getIntent().getStringExtra("From").equals("ImageTabMainActivity")) {
                startActivity(new Intent(HowToUseGuideActivity.this, ImageTabMainActivity.class));
            } else if (getIntent().getStringExtra("From").equals("FoldersImageActivity")) {
                startActivity(new Intent(HowToUseGuideActivity.this, FoldersImageActivity.class));
            } else if (getIntent().getStringExtra("From").equals("VideoTabMainActivity")) {
                startActivity(new Intent(HowToUseGuideActivity.this, VideoTabMainActivity.class));
            } else if (getIntent().getStringExtra("From").equals("FoldersVideosActivity")) {
                startActivity(new Intent(HowToUseGuideActivity.this, FoldersVideosActivity.class));
            } else if (getIntent().getStringExtra("From").equals("AudioTabMainActivity")) {
                startActivity(new Intent(HowToUseGuideActivity.this, AudioTabMainActivity.class));
            } else if (getIntent().getStringExtra("From").equals("FoldersAudiosActivity")) {
                startActivity(new Intent(HowToUseGuideActivity.this, FoldersAudiosActivity.class));
            }
        }
        // Finish runs in every case, whether or not a screen was started.
        finish();
    }
}
