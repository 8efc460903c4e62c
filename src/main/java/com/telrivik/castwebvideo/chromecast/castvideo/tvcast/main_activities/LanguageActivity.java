/*
 * Shows a list of languages with an optional ad slot, saves the picked language in AppPreferences,
 * and applies it when Done is tapped. onCreate first makes sure a language code is stored, then
 * sets up the ad area from the stored ads object, then builds the list from three static arrays
 * that line up by index. The adapter callback writes the chosen code and position to preferences.
 * The Done listener reads them back, sets the locale, and opens GuideActivity or
 * MainOptionActivity before finishing. Because Done reads only preferences, whatever code they
 * hold is applied even if no row was tapped.
 */
package com.telrivik.castwebvideo.chromecast.castvideo.tvcast.main_activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import ads.AdManager;

import app.data.AppPreferences;
import app.data.RatingDialogs;

import app.databinding.LanguageBinding;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;

import base.BaseActivity;

import adapters.LanguageAdapter;

public class LanguageActivity extends BaseActivity {

    //Define Arrays
    public static ArrayList<String> languageNameList;
    /**
     * These lists are static, so every instance of this activity shares them; onCreate replaces
     * them with fresh copies of languageNames and languageIcons each time.
     */
    public static ArrayList<Integer> languageIconList;

    //Define Icons
    public static Integer[] languageIcons = {
            R.drawable.app_icon_en_us,
            R.drawable.app_icon_india,
            R.drawable.app_icon_pl_polish,
            R.drawable.app_icon_french,
            null,
            R.drawable.app_icon_portugues,
            R.drawable.app_icon_spanish,
            R.drawable.app_icon_germany,
            R.drawable.app_icon_italian,
            null,
            R.drawable.app_icon_korean,
            R.drawable.app_icon_czechia,
            R.drawable.app_icon_slovakia
    };

    //Local Attributes
    public LanguageAdapter adapter;
    public AppPreferences appPreferences;

    //Define Languages
    public static String[] languageNames = {
            "English (United State)",
            "Hindi",
            "Polish",
            "French",
            "null",
            "Portuguese",
            "Spanish",
            "German",
            "Italian",
            "null",
            "Korean",
            "Czech",
            "Slovak"
    };
    /**
     * This array must keep the same order and length as languageNames and languageIcons, because
     * the adapter position indexes it directly; for example, position 6 is shown as "Spanish" and
     * stores "es".
     */
    public static String[] languageCodes = {
            "en",
            "hi",
            "pl",
            "fr",
            "null",
            "pt",
            "es",
            "de",
            "it",
            "null",
            "ko",
            "cs",
            "sk"
    };
    /**
     * Static, so the last picked position lasts as long as the process, though onCreate never
     * reads it back.
     */
    public static int selectedPosition = 0;

    //Variable Binding
    public LanguageBinding binding;

    /**
     * The ad setup below looks up the same view ids with findViewById several times, which this
     * lint suppression covers.
     */
    @SuppressLint("CutPasteId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Base Work
        binding = LanguageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        appPreferences = new AppPreferences(LanguageActivity.this);

        // Stores "en" so a first launch has a code to apply; Done's non-empty check then passes
        // even if the user picks nothing.
        if (appPreferences.getSelectedLanguage().equals("")) {
            appPreferences.setSelectedLanguage("en");
        }

        // Ads are set up only when rating is enabled, an ads object is stored, and its twist flag
        // is "false"; if the object is missing or the flag differs, the placeholders keep their
        // layout defaults.
        if (RatingDialogs.rateEnabled) {
            if (appPreferences.getAdsObject() != null) {
                if (appPreferences.getAdsObject().getIsTwist().equals("false")) {
                    // "true" selects a native ad; any other value goes to the inline banner
                    // branch.
                    if (appPreferences.getAdsObject().getIsNativeLang().equals("true")) {
                        // When Is_ScrollingAds_Enable is "false" the included native layout is used.
                        // Otherwise the medium native ad needs a non-empty id, and without one its
                        // placeholders are hidden.
                        if (appPreferences.getAdsObject().getIsScrollingAdsEnable().equals("false")) {
                            findViewById(R.id.includenative).setVisibility(View.VISIBLE);
                            AdManager.getInstance(LanguageActivity.this).showNativeAd(LanguageActivity.this, appPreferences.getAdsObject().getAds1NativeLang(), binding.includeNative.nativeDetail, binding.includeNative.addcontain, binding.includeNative.bannerNative, binding.includeNative.flShimemr);
                        } else {
                            if (!appPreferences.getAdsObject().getAds1NativeLang().equals("")) {
                                findViewById(R.id.ll_shimmer).setVisibility(View.VISIBLE);
                                AdManager.getInstance(LanguageActivity.this).showNativeMediumWithLoad(findViewById(R.id.native_container1), findViewById(R.id.ll_shimmer), appPreferences.getAdsObject().getAds1NativeLang());
                            } else {
                                findViewById(R.id.ll_shimmer).setVisibility(View.GONE);
                                findViewById(R.id.native_container1).setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // An empty banner id hides both the banner shimmer and the shared
                        // container instead of requesting an ad.
                        if (!appPreferences.getAdsObject().getAds1BannerInlineLang().equals("")) {
                            findViewById(R.id.ll_shimmer_banner).setVisibility(View.VISIBLE);
                            AdManager.getInstance(LanguageActivity.this).showAdaptiveBanner(LanguageActivity.this, findViewById(R.id.native_container1), findViewById(R.id.ll_shimmer_banner), appPreferences.getAdsObject().getAds1BannerInlineLang());
                        } else {
                            findViewById(R.id.ll_shimmer_banner).setVisibility(View.GONE);
                            findViewById(R.id.native_container1).setVisibility(View.GONE);
                        }
                    }
                }
            }
        } else {
            // With rating disabled, every ad placeholder is hidden.
            findViewById(R.id.ll_shimmer).setVisibility(View.GONE);
            findViewById(R.id.ll_shimmer_banner).setVisibility(View.GONE);
            findViewById(R.id.native_container1).setVisibility(View.GONE);
        }

        languageNameList = new ArrayList<>();
        languageIconList = new ArrayList<>();
        // The lists keep all 13 entries in the given order, so the positions the adapter reports
        // line up with languageCodes.
        languageNameList.addAll(Arrays.asList(languageNames));
        languageIconList.addAll(Arrays.asList(languageIcons));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.languageRecyclerview.setLayoutManager(layoutManager);
        // The listener only records the choice; nothing is applied until Done is tapped.
        adapter = new LanguageAdapter(this, languageNameList, languageIconList, new LanguageAdapter.OnLanguageSelectedListener() {
            @Override
            public void onLanguageSelected(int position) {
                selectedPosition = position;
                appPreferences.setLanguage(false);
                // Stores the code for the chosen row; the Done handler builds its Locale from this
                // value.
                appPreferences.setSelectedLanguage(languageCodes[position]);
                appPreferences.setSelectedLanguagePos(selectedPosition);
            }
        });
        binding.languageRecyclerview.setAdapter(adapter);
        binding.header.imgLanguageDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the stored code and position at error level under the tag "TAG".
                Log.e("TAG", "imgLanguageDone----onClick: " + appPreferences.getSelectedLanguage());
                Log.e("TAG", "imgLanguageDone----onClick: " + appPreferences.getSelectedLanguagePos());

                //Language
                Locale locale = new Locale(appPreferences.getSelectedLanguage());
                // Sets both the default locale and this activity's resource configuration; the
                // Configuration is newly created, so only its locale is set before
                // updateConfiguration.
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.locale = locale;
                getResources().updateConfiguration(config, getResources().getDisplayMetrics());
                // Navigation happens only for a non-empty code; with an empty one the screen stays
                // open.
                if (appPreferences.getSelectedLanguage().length() != 0) {
                    appPreferences.setLanguage(false);
                    // isGuide decides whether GuideActivity or MainOptionActivity opens next.
                    if (appPreferences.isGuide()) {
                        startActivity(new Intent(LanguageActivity.this, GuideActivity.class));
                    } else {
                        startActivity(new Intent(LanguageActivity.this, MainOptionActivity.class));
                    }
                    // Finishing removes this screen, so Back from the next screen does not return
                    // here.
                    finish();
                }
            }
        });
    }
}
