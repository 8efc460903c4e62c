/*
 * A plain data object holding one String per remote ad setting, with a getter and setter for each.
 * Gson writes and reads the private field names, underscores included, as JSON keys, while the
 * accessors use camel case. The stored JSON and the accessor names therefore differ. Nothing is
 * parsed or checked here: every value stays text, and any conversion to flags or numbers happens
 * in the callers.
 */
package config;

/**
 * The remote ad settings, one String per remote-config key. AppPreferences stores it as JSON
 * with Gson. Every value is "" until set, so callers can compare it without a null check.
 */
public class AdConfig {
    /**
     * Gson matches JSON keys to these exact field names. Renaming a field, even only its case,
     * leaves that setting at its default when a config saved under the old name is read back.
     */
    private String Ads_Status = "";
    /**
     * The Ads1_ and Ads2_ fields form two sets with the same suffixes. Each field is stored and
     * read on its own, and nothing here links a pair or falls back from one to the other.
     */
    private String Ads1_SplashAppopen = "";
    private String Ads1_Appopen = "";
    private String Ads1_Banner = "";
    private String Ads1_Native = "";
    private String Ads2_SplashAppopen = "";
    private String Ads2_Appopen = "";
    private String Ads2_Banner = "";
    private String Ads2_Native = "";
    /**
     * The Is_ fields are kept as text like the rest. The value that counts as on or off is decided
     * by whoever reads them, not here.
     */
    private String Is_Native_All = "";
    private String Ads1_Banner_All = "";
    private String Ads1_Native_All = "";
    private String Ads1_Exit_Native = "";
    /**
     * Gson calls the no-argument constructor that this class has, so these initializers run first.
     * Keys absent from stored JSON therefore keep the empty default, and only keys present
     * overwrite it.
     */
    private String Is_Splash_Inter = "";
    private String Ads1_Inter_Other = "";
    private String Ads1_Inter_Splash = "";
    private String Ads2_Inter_Other = "";
    private String Ads2_Inter_Splash = "";
    private String Ads_All_Click = "";
    private String Ads_Native_Color = "";
    /**
     * Both counter fields are text. A caller that parses one with Integer.parseInt gets
     * NumberFormatException on the empty default, so it has to handle that case.
     */
    private String Ads_CounterTime_FirstTime = "";
    private String Ads_CounterTime_SecondTime = "";
    private String Ads1_Native_Guide = "";
    private String Is_Native_Guide = "";
    private String Ads1_Inter_Guide = "";
    private String Is_Rating = "";
    private String Is_Twist = "";
    /**
     * Stored and returned as given, with no check on its format.
     */
    private String Privacy_Policy = "";
    private String Is_ScrollingAds_Enable = "";
    private String Is_Lang = "";
    private String Ads1_Banner_Inline_Lang = "";
    private String Ads1_Banner_Inline_Guide = "";
    private String Is_Native_Lang = "";
    private String Ads1_Native_Lang = "";
    private String Ads1_Banner_Album = "";
    private String Is_Native_Album = "";
    private String Ads1_Native_Album = "";
    private String Ads1_Banner_Home = "";
    private String Is_Native_Home = "";
    private String Ads1_Native_Home = "";
    private String Ads1_CollapsibleBanner_Home = "";
    /**
     * Is_CollapsibleBanner_Home and Ads1_CollapsibleBanner_Home are separate keys. Setting one
     * leaves the other at whatever it already held.
     */
    private String Is_CollapsibleBanner_Home = "";
    private String Is_Home_Bottom_Banner = "";
    private String Is_Connection_Bottom_Banner = "";
    private String Ads1_Banner_Connection = "";
    private String Is_CollapsibleBanner_Connection = "";
    private String Ads1_CollapsibleBanner_Connection = "";
    private String Is_Web_Bottom_Banner = "";
    private String Ads1_Web_Banner = "";
    private String Is_FolderItem_Bottom_Banner = "";
    private String Ads1_FolderItem_Banner = "";
    private String Ads1_FolderItem_Native = "";
    private String Is_CastingSrc_Bottom_Banner = "";
    private String Ads1_CastingSrc_Banner = "";
    private String Ads1_CastingSrc_Native = "";
    private String Is_Native_HowtoUse = "";
    private String Ads1_Banner_HowtoUse = "";
    private String Ads1_Native_HowtoUse = "";
    private String Is_Exitads = "";
    private String Is_ExitShow = "";

    /**
     * Getters return the field as stored. A value set to null, or read from an explicit JSON null,
     * comes back as null rather than as the empty default.
     */
    public String getAdsStatus() { return Ads_Status; }
    /**
     * Setters accept any value, null included, and do no trimming or validation.
     */
    public void setAdsStatus(String value) { Ads_Status = value; }
    public String getAds1SplashAppopen() { return Ads1_SplashAppopen; }
    public void setAds1SplashAppopen(String value) { Ads1_SplashAppopen = value; }
    public String getAds1Appopen() { return Ads1_Appopen; }
    public void setAds1Appopen(String value) { Ads1_Appopen = value; }
    public String getAds1Banner() { return Ads1_Banner; }
    public void setAds1Banner(String value) { Ads1_Banner = value; }
    public String getAds1Native() { return Ads1_Native; }
    public void setAds1Native(String value) { Ads1_Native = value; }
    public String getAds2SplashAppopen() { return Ads2_SplashAppopen; }
    public void setAds2SplashAppopen(String value) { Ads2_SplashAppopen = value; }
    public String getAds2Appopen() { return Ads2_Appopen; }
    public void setAds2Appopen(String value) { Ads2_Appopen = value; }
    public String getAds2Banner() { return Ads2_Banner; }
    public void setAds2Banner(String value) { Ads2_Banner = value; }
    public String getAds2Native() { return Ads2_Native; }
    public void setAds2Native(String value) { Ads2_Native = value; }
    /**
     * The accessor drops the underscores, but the JSON key stays Is_Native_All, because Gson reads
     * the field and not the method.
     */
    public String getIsNativeAll() { return Is_Native_All; }
    public void setIsNativeAll(String value) { Is_Native_All = value; }
    public String getAds1BannerAll() { return Ads1_Banner_All; }
    public void setAds1BannerAll(String value) { Ads1_Banner_All = value; }
    public String getAds1NativeAll() { return Ads1_Native_All; }
    public void setAds1NativeAll(String value) { Ads1_Native_All = value; }
    public String getAds1ExitNative() { return Ads1_Exit_Native; }
    public void setAds1ExitNative(String value) { Ads1_Exit_Native = value; }
    public String getIsSplashInter() { return Is_Splash_Inter; }
    public void setIsSplashInter(String value) { Is_Splash_Inter = value; }
    public String getAds1InterOther() { return Ads1_Inter_Other; }
    public void setAds1InterOther(String value) { Ads1_Inter_Other = value; }
    public String getAds1InterSplash() { return Ads1_Inter_Splash; }
    public void setAds1InterSplash(String value) { Ads1_Inter_Splash = value; }
    public String getAds2InterOther() { return Ads2_Inter_Other; }
    public void setAds2InterOther(String value) { Ads2_Inter_Other = value; }
    public String getAds2InterSplash() { return Ads2_Inter_Splash; }
    public void setAds2InterSplash(String value) { Ads2_Inter_Splash = value; }
    public String getAdsAllClick() { return Ads_All_Click; }
    public void setAdsAllClick(String value) { Ads_All_Click = value; }
    public String getAdsNativeColor() { return Ads_Native_Color; }
    public void setAdsNativeColor(String value) { Ads_Native_Color = value; }
    /**
     * For example, setAdsCounterTimeFirstTime("5") stores "5" in Ads_CounterTime_FirstTime, and
     * Gson then writes it under the key Ads_CounterTime_FirstTime.
     */
    public String getAdsCounterTimeFirstTime() { return Ads_CounterTime_FirstTime; }
    public void setAdsCounterTimeFirstTime(String value) { Ads_CounterTime_FirstTime = value; }
    public String getAdsCounterTimeSecondTime() { return Ads_CounterTime_SecondTime; }
    public void setAdsCounterTimeSecondTime(String value) { Ads_CounterTime_SecondTime = value; }
    public String getAds1NativeGuide() { return Ads1_Native_Guide; }
    public void setAds1NativeGuide(String value) { Ads1_Native_Guide = value; }
    public String getIsNativeGuide() { return Is_Native_Guide; }
    public void setIsNativeGuide(String value) { Is_Native_Guide = value; }
    public String getAds1InterGuide() { return Ads1_Inter_Guide; }
    public void setAds1InterGuide(String value) { Ads1_Inter_Guide = value; }
    public String getIsRating() { return Is_Rating; }
    public void setIsRating(String value) { Is_Rating = value; }
    public String getIsTwist() { return Is_Twist; }
    public void setIsTwist(String value) { Is_Twist = value; }
    public String getPrivacyPolicy() { return Privacy_Policy; }
    public void setPrivacyPolicy(String value) { Privacy_Policy = value; }
    public String getIsScrollingAdsEnable() { return Is_ScrollingAds_Enable; }
    public void setIsScrollingAdsEnable(String value) { Is_ScrollingAds_Enable = value; }
    public String getIsLang() { return Is_Lang; }
    public void setIsLang(String value) { Is_Lang = value; }
    public String getAds1BannerInlineLang() { return Ads1_Banner_Inline_Lang; }
    public void setAds1BannerInlineLang(String value) { Ads1_Banner_Inline_Lang = value; }
    public String getAds1BannerInlineGuide() { return Ads1_Banner_Inline_Guide; }
    public void setAds1BannerInlineGuide(String value) { Ads1_Banner_Inline_Guide = value; }
    public String getIsNativeLang() { return Is_Native_Lang; }
    public void setIsNativeLang(String value) { Is_Native_Lang = value; }
    public String getAds1NativeLang() { return Ads1_Native_Lang; }
    public void setAds1NativeLang(String value) { Ads1_Native_Lang = value; }
    public String getAds1BannerAlbum() { return Ads1_Banner_Album; }
    public void setAds1BannerAlbum(String value) { Ads1_Banner_Album = value; }
    public String getIsNativeAlbum() { return Is_Native_Album; }
    public void setIsNativeAlbum(String value) { Is_Native_Album = value; }
    public String getAds1NativeAlbum() { return Ads1_Native_Album; }
    public void setAds1NativeAlbum(String value) { Ads1_Native_Album = value; }
    public String getAds1BannerHome() { return Ads1_Banner_Home; }
    public void setAds1BannerHome(String value) { Ads1_Banner_Home = value; }
    public String getIsNativeHome() { return Is_Native_Home; }
    public void setIsNativeHome(String value) { Is_Native_Home = value; }
    public String getAds1NativeHome() { return Ads1_Native_Home; }
    public void setAds1NativeHome(String value) { Ads1_Native_Home = value; }
    /**
     * Accessor names follow the fields with underscores removed: Ads1_CollapsibleBanner_Home
     * becomes getAds1CollapsibleBannerHome. A new setting needs a new field plus a matching pair
     * of methods.
     */
    public String getAds1CollapsibleBannerHome() { return Ads1_CollapsibleBanner_Home; }
    public void setAds1CollapsibleBannerHome(String value) { Ads1_CollapsibleBanner_Home = value; }
    public String getIsCollapsibleBannerHome() { return Is_CollapsibleBanner_Home; }
    public void setIsCollapsibleBannerHome(String value) { Is_CollapsibleBanner_Home = value; }
    public String getIsHomeBottomBanner() { return Is_Home_Bottom_Banner; }
    public void setIsHomeBottomBanner(String value) { Is_Home_Bottom_Banner = value; }
    public String getIsConnectionBottomBanner() { return Is_Connection_Bottom_Banner; }
    public void setIsConnectionBottomBanner(String value) { Is_Connection_Bottom_Banner = value; }
    public String getAds1BannerConnection() { return Ads1_Banner_Connection; }
    public void setAds1BannerConnection(String value) { Ads1_Banner_Connection = value; }
    public String getIsCollapsibleBannerConnection() { return Is_CollapsibleBanner_Connection; }
    public void setIsCollapsibleBannerConnection(String value) { Is_CollapsibleBanner_Connection = value; }
    public String getAds1CollapsibleBannerConnection() { return Ads1_CollapsibleBanner_Connection; }
    public void setAds1CollapsibleBannerConnection(String value) { Ads1_CollapsibleBanner_Connection = value; }
    /**
     * Each pair of methods touches only its own field, so setting one value never changes another.
     */
    public String getIsWebBottomBanner() { return Is_Web_Bottom_Banner; }
    public void setIsWebBottomBanner(String value) { Is_Web_Bottom_Banner = value; }
    public String getAds1WebBanner() { return Ads1_Web_Banner; }
    public void setAds1WebBanner(String value) { Ads1_Web_Banner = value; }
    public String getIsFolderItemBottomBanner() { return Is_FolderItem_Bottom_Banner; }
    public void setIsFolderItemBottomBanner(String value) { Is_FolderItem_Bottom_Banner = value; }
    public String getAds1FolderItemBanner() { return Ads1_FolderItem_Banner; }
    public void setAds1FolderItemBanner(String value) { Ads1_FolderItem_Banner = value; }
    public String getAds1FolderItemNative() { return Ads1_FolderItem_Native; }
    public void setAds1FolderItemNative(String value) { Ads1_FolderItem_Native = value; }
    public String getIsCastingSrcBottomBanner() { return Is_CastingSrc_Bottom_Banner; }
    public void setIsCastingSrcBottomBanner(String value) { Is_CastingSrc_Bottom_Banner = value; }
    public String getAds1CastingSrcBanner() { return Ads1_CastingSrc_Banner; }
    public void setAds1CastingSrcBanner(String value) { Ads1_CastingSrc_Banner = value; }
    public String getAds1CastingSrcNative() { return Ads1_CastingSrc_Native; }
    public void setAds1CastingSrcNative(String value) { Ads1_CastingSrc_Native = value; }
    public String getIsNativeHowtoUse() { return Is_Native_HowtoUse; }
    public void setIsNativeHowtoUse(String value) { Is_Native_HowtoUse = value; }
    public String getAds1BannerHowtoUse() { return Ads1_Banner_HowtoUse; }
    public void setAds1BannerHowtoUse(String value) { Ads1_Banner_HowtoUse = value; }
    public String getAds1NativeHowtoUse() { return Ads1_Native_HowtoUse; }
    public void setAds1NativeHowtoUse(String value) { Ads1_Native_HowtoUse = value; }
    /**
     * The two exit fields keep their own spelling in both field and accessor: Is_Exitads maps to
     * getIsExitads, and Is_ExitShow maps to getIsExitShow.
     */
    public String getIsExitads() { return Is_Exitads; }
    public void setIsExitads(String value) { Is_Exitads = value; }
    /**
     * Setting a value here changes only the object in memory; it is persisted only when
     * AppPreferences serialises the whole object again.
     */
    public String getIsExitShow() { return Is_ExitShow; }
    public void setIsExitShow(String value) { Is_ExitShow = value; }
}
