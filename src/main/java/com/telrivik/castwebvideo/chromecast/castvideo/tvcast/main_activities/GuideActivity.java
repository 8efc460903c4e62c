/*
 * Runs a three-page onboarding pager and, at its end, opens MainOptionActivity. onCreate fills the
 * pager, preloads the guide interstitial when ads are on and an id is set, and shows a native ad,
 * an adaptive banner or nothing according to the stored flags. Page changes move the selected dot
 * and set the button text; on the last page the text is the loading string until it turns into the
 * finish string, after four seconds when a guide interstitial id exists and at once otherwise. The
 * single button advances pages, and on the last page it leaves only when its text equals the
 * finish string, so that text acts as the gate for completing the guide.
 */
package com.telrivik.castwebvideo.chromecast.castvideo.tvcast.main_activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import ads.AdCallback;
import ads.AdManager;
import base.BaseActivity;
import app.data.AppPreferences;
import app.databinding.GuideBinding;
import guide.GuidePagerAdapter;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;

public class GuideActivity extends BaseActivity {
    public GuideBinding binding;
    public AppPreferences prefManager;
    public GuidePagerAdapter pagerAdapter;
    /**
     * The three arrays are read by the same index for each page; the page callback and the button
     * handle only positions 0 to 2.
     */
    public int[] pageIcons = {R.drawable.app_guide_cast_to_tv, R.drawable.app_guide_screen_mirroring, R.drawable.app_guide_web_browser};
    public int[] pageTitles = {R.string.app_guide_one_title_txt, R.string.app_guide_two_title_txt, R.string.app_guide_three_title_txt};
    public int[] pageDescriptions = {R.string.app_guide_one_description_txt, R.string.app_guide_two_description_txt, R.string.app_guide_three_description_txt};
    /**
     * Set true when the guide interstitial load reports completion; being static, it stays true
     * for later instances in the same process.
     */
    public static boolean interstitialLoadDone;
    /** Runs the delayed switch to the finish text on the last page; pages 0 and 1 cancel it. */
    public Handler finishHandler = new Handler();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        prefManager = new AppPreferences(GuideActivity.this);
        pagerAdapter = new GuidePagerAdapter(this, pageIcons, pageTitles, pageDescriptions);
        binding.viewPagerMain.setAdapter(pagerAdapter);
        // The page-change listener is only added further down, so this selection does not reach
        // onPageSelected.
        binding.viewPagerMain.setCurrentItem(0, true);

        if (prefManager.getAdsObject() != null) {
            // All the ad setup here needs stored ad settings and an ads status of the string on.
            if (prefManager.getAdsObject().getAdsStatus().equals("on")) {

                // The same non-empty guide interstitial id check later decides whether page 2
                // waits four seconds and whether finishing shows the interstitial.
                if (!prefManager.getAdsObject().getAds1InterGuide().equalsIgnoreCase("")) {
                    AdManager.getInstance(GuideActivity.this).loadInterstitialWithCallback(GuideActivity.this, prefManager.getAdsObject().getAds1InterGuide(), new AdManager.OnCompleteCallback() {
                        @Override
                        public void onComplete() {

                            interstitialLoadDone = true;

                        }
                    });

                }
                // With Is_Native_Guide "true", a medium flag of "false" selects the small native
                // view. Any other medium value selects the medium native, which also needs a
                // non-empty id.
                if (prefManager.getAdsObject().getIsNativeGuide().equals("true")) {
                    if (prefManager.getAdsObject().getIsScrollingAdsEnable().equals("false")) {
                        (findViewById(R.id.includenative)).setVisibility(View.VISIBLE);
                        AdManager.getInstance(GuideActivity.this).showNativeAd(GuideActivity.this, prefManager.getAdsObject().getAds1NativeGuide(), binding.includenative.nativeDetail, binding.includenative.addcontain, binding.includenative.bannerNative, binding.includenative.flShimemr);
                    } else {
                        // The shimmer view is made visible before the medium native is requested
                        // for native_container1; with an empty id both views are hidden instead.
                        if (!prefManager.getAdsObject().getAds1NativeGuide().equals("")) {
                            (findViewById(R.id.ll_shimmer_native)).setVisibility(View.VISIBLE);
                            AdManager.getInstance(GuideActivity.this).showNativeMediumWithLoad((ViewGroup) findViewById(R.id.native_container1), (ViewGroup) findViewById(R.id.ll_shimmer_native), prefManager.getAdsObject().getAds1NativeGuide());
                        } else {
                            findViewById(R.id.ll_shimmer_native).setVisibility(View.GONE);
                            findViewById(R.id.native_container1).setVisibility(View.GONE);

                        }
                    }
                } else if (prefManager.getAdsObject().getIsNativeGuide().equals("false")) {
                    // A native flag of the string false selects the adaptive banner with the
                    // inline banner id, with the same empty-id rule as the medium native.
                    if (!prefManager.getAdsObject().getAds1BannerInlineGuide().equals("")) {
                        (findViewById(R.id.ll_shimmer_banner)).setVisibility(View.VISIBLE);
                        AdManager.getInstance(GuideActivity.this).showAdaptiveBanner(GuideActivity.this, (ViewGroup) findViewById(R.id.native_container1), (ViewGroup) findViewById(R.id.ll_shimmer_banner), prefManager.getAdsObject().getAds1BannerInlineGuide());
                    } else {
                        findViewById(R.id.ll_shimmer_banner).setVisibility(View.GONE);
                        findViewById(R.id.native_container1).setVisibility(View.GONE);

                    }
                } else {
                    // Any other native flag value hides the native shimmer, the banner shimmer and
                    // the shared container.
                    findViewById(R.id.ll_shimmer_native).setVisibility(View.GONE);
                    findViewById(R.id.ll_shimmer_banner).setVisibility(View.GONE);
                    findViewById(R.id.native_container1).setVisibility(View.GONE);
                }
            }
        }
        binding.viewPagerMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.e("TAG", "onPageScrolled: " + position + " ---- " + positionOffset + " ----- " + positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                Log.e("TAG", "onPageSelected: " + position);
                switch (position) {
                    case 0:
                        // Pages 0 and 1 cancel the pending switch to the finish text, so swiping
                        // back from page 2 within four seconds keeps the next text on them.
                        finishHandler.removeCallbacksAndMessages(null);
                        binding.dot1.setBackgroundResource(R.drawable.app_guide_selected_dots);
                        binding.dot2.setBackgroundResource(R.drawable.app_guide_unselected_dots);
                        binding.dot3.setBackgroundResource(R.drawable.app_guide_unselected_dots);
                        binding.loading.setVisibility(View.GONE);
                        binding.btnNextOne.setText("" + getResources().getString(R.string.app_guide_next_txt));

                        break;
                    case 1:
                        finishHandler.removeCallbacksAndMessages(null);
                        binding.dot1.setBackgroundResource(R.drawable.app_guide_unselected_dots);
                        binding.dot2.setBackgroundResource(R.drawable.app_guide_selected_dots);
                        binding.dot3.setBackgroundResource(R.drawable.app_guide_unselected_dots);
                        binding.loading.setVisibility(View.GONE);
                        binding.btnNextOne.setText("" + getResources().getString(R.string.app_guide_next_txt));
                        break;
                    // Page 2 does not cancel an earlier runnable, so returning to it within four
                    // seconds queues a second one; both set the same finish text.
                    case 2:
                        binding.dot1.setBackgroundResource(R.drawable.app_guide_unselected_dots);
                        binding.dot2.setBackgroundResource(R.drawable.app_guide_unselected_dots);
                        binding.dot3.setBackgroundResource(R.drawable.app_guide_selected_dots);
                        binding.loading.setVisibility(View.VISIBLE);
                        binding.btnNextOne.setText("" + getResources().getString(R.string.app_guide_load_txt));
                        // Example: with ads on and a guide interstitial id, the loading text stays
                        // for 4000 ms before the finish text; with ads off, no settings or an
                        // empty id, the finish text is set at once.
                        if (prefManager.getAdsObject() != null && prefManager.getAdsObject().getAdsStatus().equals("on")) {
                            if (!prefManager.getAdsObject().getAds1InterGuide().equalsIgnoreCase("")) {
                                // Give the interstitial time to load before enabling finish
                                finishHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        binding.loading.setVisibility(View.GONE);
                                        binding.btnNextOne.setText("" + getResources().getString(R.string.app_guide_finish_txt));
                                    }
                                }, 4000);

                            } else {
                                binding.loading.setVisibility(View.GONE);
                                binding.btnNextOne.setText("" + getResources().getString(R.string.app_guide_finish_txt));

                            }
                        } else {
                            binding.loading.setVisibility(View.GONE);
                            binding.btnNextOne.setText("" + getResources().getString(R.string.app_guide_finish_txt));


                        }
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.e("TAG", "onPageScrollStateChanged: " + state);

            }
        });
        binding.btnNextOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pages 0 and 1 only advance with animation; on page 2 the outcome depends on the
                // ad settings and the button text.
                if (binding.viewPagerMain.getCurrentItem() == 0) {
                    binding.viewPagerMain.setCurrentItem(1, true);
                } else if (binding.viewPagerMain.getCurrentItem() == 1) {
                    binding.viewPagerMain.setCurrentItem(2, true);
                } else {
                    if (binding.viewPagerMain.getCurrentItem() == 2) {
                        if (prefManager.getAdsObject() != null) {
                            // Started with the other interstitial id on every tap on page 2
                            // whenever ad settings exist, whatever the ads status or button text.
                            AdManager.getInstance(GuideActivity.this).startInterstitialCountdown(GuideActivity.this, prefManager.getAdsObject().getAds1InterOther());
                            if (prefManager.getAdsObject().getAdsStatus().equals("on")) {
                                if (!prefManager.getAdsObject().getAds1InterGuide().equalsIgnoreCase("")) {

                                    // A tap while the loading text is still shown also calls
                                    // showInterstitialNow; when that ad closes the text check
                                    // fails and the user stays on page 2.
                                    AdManager.getInstance(GuideActivity.this).showInterstitialNow(GuideActivity.this, new AdCallback() {

                                        @Override
                                        public void onAdClosed() {
                                            // The text is checked at close time, so if the
                                            // four-second switch happened while the ad was up,
                                            // closing it completes the guide.
                                            if (binding.btnNextOne.getText().equals(getResources().getString(R.string.app_guide_finish_txt))) {
                                                // The guide flag is stored as false before
                                                // MainOptionActivity opens and this activity
                                                // finishes.
                                                prefManager.setGuide(false);
                                                Intent intent = new Intent(GuideActivity.this, MainOptionActivity.class);
                                                startActivity(intent);
                                                finish();

                                            }
                                        }
                                    });

                                } else {
                                    // Ads on but no guide interstitial id: page 2 set the finish
                                    // text at once, so a tap completes directly.
                                    if (binding.btnNextOne.getText().equals(getResources().getString(R.string.app_guide_finish_txt))) {
                                        prefManager.setGuide(false);
                                        Intent intent = new Intent(GuideActivity.this, MainOptionActivity.class);
                                        startActivity(intent);
                                        finish();

                                    }
                                }
                            } else {
                                // Ads status other than on: no interstitial is shown, and page 2
                                // already set the finish text.
                                if (binding.btnNextOne.getText().equals(getResources().getString(R.string.app_guide_finish_txt))) {
                                    prefManager.setGuide(false);
                                    Intent intent = new Intent(GuideActivity.this, MainOptionActivity.class);
                                    startActivity(intent);
                                    finish();

                                }
                            }
                        } else {
                            // Without stored ad settings no countdown or interstitial runs; page 2
                            // set the finish text at once.
                            if (binding.btnNextOne.getText().equals(getResources().getString(R.string.app_guide_finish_txt))) {
                                prefManager.setGuide(false);
                                Intent intent = new Intent(GuideActivity.this, MainOptionActivity.class);
                                startActivity(intent);
                                finish();

                            }
                        }
                    }
                }
            }
        });


    }
}
