/*
 * Wraps one private SharedPreferences file so screens can read and write on/off flags, a chosen
 * language and its list position, a slideshow timer string and an ad configuration object. Every
 * setter writes through the one shared editor and calls commit, so the value is on disk when the
 * call returns. Getters give a fixed default when a key has never been written, so nothing needs
 * to be seeded before the first read.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import config.AdConfig;

public class AppPreferences {
    public Context context;
    public SharedPreferences prefs;
    /**
     * Created once in the constructor and reused by every setter; each commit flushes whatever is
     * pending on this editor, not only the key just put.
     */
    public SharedPreferences.Editor editor;
   public String slideshowTimerKey = "SlideshowTimer";
    public String isLanguageKey = "IsLanguage";

    public String selectLanguageKey = "Selectlanguage";
    public String selectLanguagePosKey = "Selectlanguagepos";
    public String isRatingDoneKey = "IsRatingDone";
    public String isPermissionKey = "IsPermission";
    public String isGuideKey = "IsGuide";
   public String fileIndexKey = "FileIndex";
   public String isFirebaseDataKey = "IsGetDataFromFirebase";

    public AppPreferences(Context context) {
        this.context = context;
        prefs = this.context.getSharedPreferences("ScreenCasting", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }


    /**
     * The guide, language and permission flags read as true until someone stores false; the rating
     * flag below is the reverse and reads as false until setRatingDone(true) is called.
     */
    public boolean isGuide() {
        return prefs.getBoolean(isGuideKey, true);
    }

    public boolean isLanguage() {
        return prefs.getBoolean(isLanguageKey, true);
    }

    public boolean isPermission() {
        return prefs.getBoolean(isPermissionKey, true);
    }

    public boolean isRatingDone() {
        return prefs.getBoolean(isRatingDoneKey, false);
    }



    /**
     * The config is kept as JSON under a fixed key and parsed with a new Gson on each call. When
     * nothing was ever stored the string is empty and Gson returns null, so callers must check for
     * null before using the result.
     */
    public AdConfig getAdsObject() {
        Gson gson = new Gson();
        String json = prefs.getString("MyAdsObject", "");
        return gson.fromJson(json, AdConfig.class);
    }

    public String getSelectedLanguage() {
        return prefs.getString(selectLanguageKey, "");
    }

    public Integer getSelectedLanguagePos() {
        return prefs.getInt(selectLanguagePosKey, 0);
    }

    /**
     * Kept as a string rather than a number; a timer that was never set reads as "0".
     */
    public String getSlideshowTimer() {
        return prefs.getString(slideshowTimerKey, "0");
    }
    /**
     * Serialises the whole object to JSON and replaces any earlier copy under the same key; the
     * next getAdsObject call parses this new copy.
     */
    public void setAdsObject(AdConfig userprefsobj) {
        Gson gson = new Gson();
        String json = gson.toJson(userprefsobj);
        editor.putString("MyAdsObject", json);
        editor.commit();
    }

    public void setGuide(boolean b) {
        editor.putBoolean(isGuideKey, b);
        editor.commit();
    }

    public void setFirebaseDataFetched(boolean b) {
        editor.putBoolean(isFirebaseDataKey, b);
        editor.commit();
    }


    public void setRatingDone(boolean b) {
        editor.putBoolean(isRatingDoneKey, b);
        editor.commit();
    }

    public void setLanguage(boolean b) {
        editor.putBoolean(isLanguageKey, b);
        editor.commit();
    }

    public void setPermission(boolean b) {
        editor.putBoolean(isPermissionKey, b);
        editor.commit();
    }

    public void setSelectedLanguage(String s) {
        editor.putString(selectLanguageKey, s);
        editor.commit();
    }

    public void setSelectedLanguagePos(int pos) {
        editor.putInt(selectLanguagePosKey, pos);
        editor.commit();
    }

    public void setSlideshowTimer(String s) {
        editor.putString(slideshowTimerKey, s);
        editor.commit();
    }


}
