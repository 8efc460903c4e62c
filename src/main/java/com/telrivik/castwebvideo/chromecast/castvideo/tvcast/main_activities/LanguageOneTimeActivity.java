/*
 * Runs the same language-picking flow as the regular language screen, but with
 * OneTimeLanguageAdapter and a Done button that stays hidden until a row is picked. onCreate
 * stores a default code, hides Done, sets up the ad area from the stored ads object, and fills the
 * list from three static arrays that line up by index. Each pick writes the code and position to
 * AppPreferences and shows Done. Done then reads preferences, applies the locale to the default
 * and to this activity's resources, and opens GuideActivity or MainOptionActivity depending on
 * isGuide before finishing.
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

import adapters.OneTimeLanguageAdapter;

public class LanguageOneTimeActivity extends BaseActivity {

    //Define Arrays
    public static ArrayList<String> languageNameList;
    /**
     * These lists are static and shared across instances; each onCreate replaces them with new
     * lists copied from languageNames and languageIcons.
     */
    public static ArrayList<Integer> languageIconList;

    //Define Local Variables
    public OneTimeLanguageAdapter adapter;
    public AppPreferences appPreferences;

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


    //Define Language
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
     * Order and length (13) must match languageNames and languageIcons, because the picked adapter
     * position indexes this array; position 2, shown as "Polish", stores "pl".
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
     * Static, so it keeps the last pick for the life of the process; nothing in onCreate reads it.
     */
    public static int selectedPosition = 0;


    //Variable Binding
    public LanguageBinding binding;

    /**
     * Suppresses the lint check for repeated findViewById lookups of the same ids in the ad setup
     * below.
     */
    @SuppressLint("CutPasteId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Base Work
        binding = LanguageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        appPreferences = new AppPreferences(LanguageOneTimeActivity.this);
        // A fresh install gets "en" stored, so the preferences hold a usable code even before any
        // pick.
        if (appPreferences.getSelectedLanguage().equals("")) {
            appPreferences.setSelectedLanguage("en");
        }
        // Done is hidden here and shown again only in the selection callback, so the user must tap
        // a row before leaving.
        binding.header.imgLanguageDone.setVisibility(View.GONE);

        //Check Rating Dialogue Condition
        if (RatingDialogs.rateEnabled) {
            // Nothing about ads changes when no ads object is stored or its twist flag is not
            // "false"; the placeholders then keep the visibility set in the layout.
            if (appPreferences.getAdsObject() != null) {
                if (appPreferences.getAdsObject().getIsTwist().equals("false")) {
                    // A value of "true" requests a native ad; anything else goes to the inline
                    // banner branch.
                    if (appPreferences.getAdsObject().getIsNativeLang().equals("true")) {
                        // When Is_ScrollingAds_Enable is "false" the included native layout is used.
                        // Otherwise the medium native ad needs a non-empty id, and without one its
                        // placeholders are hidden.
                        if (appPreferences.getAdsObject().getIsScrollingAdsEnable().equals("false")) {
                            findViewById(R.id.includenative).setVisibility(View.VISIBLE);
                            AdManager.getInstance(LanguageOneTimeActivity.this).showNativeAd(LanguageOneTimeActivity.this, appPreferences.getAdsObject().getAds1NativeLang(), binding.includeNative.nativeDetail, binding.includeNative.addcontain, binding.includeNative.bannerNative, binding.includeNative.flShimemr);
                        } else {
                            if (!appPreferences.getAdsObject().getAds1NativeLang().equals("")) {
                                findViewById(R.id.ll_shimmer).setVisibility(View.VISIBLE);
                                AdManager.getInstance(LanguageOneTimeActivity.this).showNativeMediumWithLoad(findViewById(R.id.native_container1), findViewById(R.id.ll_shimmer), appPreferences.getAdsObject().getAds1NativeLang());
                            } else {
                                findViewById(R.id.ll_shimmer).setVisibility(View.GONE);
                                findViewById(R.id.native_container1).setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // With an empty inline banner id, no request is made and both the banner
                        // shimmer and the container are hidden.
                        if (!appPreferences.getAdsObject().getAds1BannerInlineLang().equals("")) {
                            findViewById(R.id.ll_shimmer_banner).setVisibility(View.VISIBLE);
                            AdManager.getInstance(LanguageOneTimeActivity.this).showAdaptiveBanner(LanguageOneTimeActivity.this, findViewById(R.id.native_container1), findViewById(R.id.ll_shimmer_banner), appPreferences.getAdsObject().getAds1BannerInlineLang());
                        } else {
                            findViewById(R.id.ll_shimmer_banner).setVisibility(View.GONE);
                            findViewById(R.id.native_container1).setVisibility(View.GONE);
                        }
                    }
                }
            }
        } else {
            // With rating disabled, all three ad placeholders are hidden.
            findViewById(R.id.ll_shimmer).setVisibility(View.GONE);
            findViewById(R.id.ll_shimmer_banner).setVisibility(View.GONE);
            findViewById(R.id.native_container1).setVisibility(View.GONE);
        }

        //Array List
        languageNameList = new ArrayList<>();
        languageIconList = new ArrayList<>();
        // Copies all entries in order, so the row positions the adapter reports match
        // languageCodes.
        languageNameList.addAll(Arrays.asList(languageNames));
        languageIconList.addAll(Arrays.asList(languageIcons));

        //Recycler Work
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.languageRecyclerview.setLayoutManager(layoutManager);
        // The adapter calls this with the row position; it only stores the choice and does not
        // apply it.
        adapter = new OneTimeLanguageAdapter(this, languageNameList, languageIconList, new OneTimeLanguageAdapter.OnOneTimeLanguageSelectedListener() {
            @Override
            public void onLanguageSelected(int position) {
                selectedPosition = position;
                appPreferences.setLanguage(false);
                // The Done handler builds its Locale from the code stored here.
                appPreferences.setSelectedLanguage(languageCodes[position]);
                appPreferences.setSelectedLanguagePos(selectedPosition);
                // Shows Done after the first pick; later picks leave it visible and just overwrite
                // the stored values.
                binding.header.imgLanguageDone.setVisibility(View.VISIBLE);
            }
        });
        binding.languageRecyclerview.setAdapter(adapter);

        //Click Listener Done
        binding.header.imgLanguageDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the stored code and position at error level before they are applied.
                Log.e("TAG", "imgLanguageDone----onClick: " + appPreferences.getSelectedLanguage());
                Log.e("TAG", "imgLanguageDone----onClick: " + appPreferences.getSelectedLanguagePos());

                //Language Work
                Locale locale = new Locale(appPreferences.getSelectedLanguage());
                // Switches both the default locale and this activity's resources; the
                // Configuration is newly created, so only its locale is set when it is passed to
                // updateConfiguration.
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.locale = locale;
                getResources().updateConfiguration(config, getResources().getDisplayMetrics());
                // An empty code skips navigation and leaves the screen open.
                if (appPreferences.getSelectedLanguage().length() != 0) {
                    appPreferences.setLanguage(false);
                    // isGuide picks which screen opens next.
                    if (appPreferences.isGuide()) {
                        startActivity(new Intent(LanguageOneTimeActivity.this, GuideActivity.class));
                    } else {
                        startActivity(new Intent(LanguageOneTimeActivity.this, MainOptionActivity.class));
                    }
                    // finish removes this screen from the back stack after the next one has
                    // started.
                    finish();
                }
            }
        });
    }
}
