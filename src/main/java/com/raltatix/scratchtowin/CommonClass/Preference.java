/*
 * Static getters and setters for app state: coin balance, ad counters, spin and scratch progress,
 * ad placement IDs and app details, all kept in the "Appcontroller" shared-preferences file. Every
 * call fetches that file again through Appcontroller.getApp(). Setters up to FBInterstitial and
 * FBNative use apply, which queues the disk write and returns at once. Setters from FBNativeBanner
 * on use commit, which writes synchronously and blocks the caller. Each getter returns a fixed
 * default when its key was never written.
 */
package com.raltatix.scratchtowin.CommonClass;

import android.content.Context;
import android.content.SharedPreferences;

public class Preference {

    /**
     * Looked up on each access rather than cached, so it depends on Appcontroller.getApp()
     * returning a usable Context at call time.
     */
    private static SharedPreferences get() {
        return Appcontroller.getApp().getSharedPreferences("Appcontroller", Context.MODE_PRIVATE);
    }

    // MainCoin
    private final static String MainCoin = "MainCoin";

    public static void setMainCoin(String MainCoinvalue) {
        get().edit().putString(MainCoin, MainCoinvalue).apply();
    }

    /**
     * The balance is stored as text rather than an int, and reads as "0" when unset.
     */
    public static String getMainCoin() {
        return get().getString(MainCoin, "0");
    }


    // Second
    private final static String Second = "Second";

    public static void setSecond(int secondvalue) {
        get().edit().putInt(Second, secondvalue).apply();
    }

    /**
     * Defaults to 5, the same value PrefManager.CheckDate writes back each new day.
     */
    public static int getSecond() {
        return get().getInt(Second, 5);
    }

    // Count View Ads
    private final static String CountViewAds = "CountViewAds";

    public static void setCountViewAds(int CountViewAdsvalue) {
        get().edit().putInt(CountViewAds, CountViewAdsvalue).apply();
    }

    /**
     * Starts at 0 and is set back to 0 by the daily reset.
     */
    public static int getCountViewAds() {
        return get().getInt(CountViewAds, 0);
    }

    // Second Clear
    private final static String SecondClear = "SecondClear";

    public static void setSecondClear(String secondClearvalue) {
        get().edit().putString(SecondClear, secondClearvalue).apply();
    }

    /**
     * Empty when unset; the daily reset also writes the empty string.
     */
    public static String getSecondClear() {
        return get().getString(SecondClear, "");
    }


    // Spin Count
    private final static String SpinCount = "SpinCount";

    public static void setSpinCount(int SpinCountvalue) {
        get().edit().putInt(SpinCount, SpinCountvalue).apply();
    }

    /**
     * Defaults to 36, matching the value the daily reset restores.
     */
    public static int getSpinCount() {
        return get().getInt(SpinCount, 36);
    }


    // Spin
    private final static String Spin = "Spin";

    public static void setSpin(int Spinvalue) {
        get().edit().putInt(Spin, Spinvalue).apply();
    }

    /**
     * Defaults to -1, which is also the value written by the daily reset.
     */
    public static int getSpin() {
        return get().getInt(Spin, -1);
    }

    // FbBanner
    private final static String FBBanner = "FBBanner";

    public static void setFBBanner(String FBBannervalue) {
        get().edit().putString(FBBanner, FBBannervalue).apply();
    }

    /**
     * Placement ID that Utils.FBBanner passes to the banner AdView; empty until something stores
     * one.
     */
    public static String getFBBanner() {
        return get().getString(FBBanner, "");
    }


    // FBInterstitial
    private final static String FBInterstitial = "FBInterstitial";

    public static void setFBInterstitial(String FBInterstitialvalue) {
        get().edit().putString(FBInterstitial, FBInterstitialvalue).apply();
    }

    /**
     * Placement ID used by Utils.FBInterstitialAd; empty when unset.
     */
    public static String getFBInterstitial() {
        return get().getString(FBInterstitial, "");
    }


    // FBNative
    private final static String FBNative = "FBNative";

    public static void setFBNative(String FBNativevalue) {
        get().edit().putString(FBNative, FBNativevalue).apply();
    }

    /**
     * Placement ID used by Utils.loadNativeAds; empty when unset.
     */
    public static String getFBNative() {
        return get().getString(FBNative, "");
    }


    // FBNativeBanner
    private final static String FBNativeBanner = "FBNativeBanner";

    /**
     * Uses commit, so the ID is on disk when the call returns; Utils.FbNativeBanner reads it.
     */
    public static void setFBNativeBanner(String FBNativeBannervalue) {
        get().edit().putString(FBNativeBanner, FBNativeBannervalue).commit();
    }

    public static String getFBNativeBanner() {
        return get().getString(FBNativeBanner, "");
    }


    // Logo
    private final static String logo = "logo";

    public static void setLogo(String logovalue) {
        get().edit().putString(logo, logovalue).commit();
    }

    public static String getLogo() {
        return get().getString(logo, "");
    }


    // AppName
    private final static String AppName = "AppName";

    public static void setAppName(String AppNamevalue) {
        get().edit().putString(AppName, AppNamevalue).commit();
    }

    public static String getAppName() {
        return get().getString(AppName, "");
    }

    // ApplicationLink
    private final static String AppLink = "AppLink";

    public static void setAppLink(String applinkvalue) {
        get().edit().putString(AppLink, applinkvalue).commit();
    }

    public static String getAppLink() {
        return get().getString(AppLink, "");
    }

    // Completed scratches
    private final static String completeScratch = "completeScratch";

    /**
     * Stored as one string and cleared to "" on each new day.
     */
    public static void setCompleteScratch(String completeScratchvalue) {
        get().edit().putString(completeScratch, completeScratchvalue).commit();
    }

    public static String getCompleteScratch() {
        return get().getString(completeScratch, "");
    }

    // Scratch position
    private final static String ScratchPosition = "ScratchPosition";

    public static void setScratchPosition(int ScratchPositionvalue) {
        get().edit().putInt(ScratchPosition, ScratchPositionvalue).commit();
    }

    /**
     * Defaults to 0, the same value the daily reset writes.
     */
    public static int getScratchPosition() {
        return get().getInt(ScratchPosition, 0);
    }


    // Total scratches
    private final static String TotalScratch = "TotalScratch";

    public static void setTotalScratch(int TotalScratchvalue) {
        get().edit().putInt(TotalScratch, TotalScratchvalue).commit();
    }

    /**
     * Defaults to 36, matching the daily reset value and the spin count default.
     */
    public static int getTotalScratch() {
        return get().getInt(TotalScratch, 36);
    }
}
