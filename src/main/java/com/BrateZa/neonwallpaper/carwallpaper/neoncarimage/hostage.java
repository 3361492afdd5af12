/*
 * Drives full-screen interstitials from three SDKs (Google Mobile Ads, Facebook Audience Network
 * and Unity Ads) through static state shared by every method. The host calls init, then setAdType,
 * then either loadAndShowAd to show as soon as an ad loads, or preloadAd followed by
 * isPreloadedAdReady and showPreloadedAd. When a countdown time is given, the show step first
 * starts chahel for a result; onAdActivityResult then calls showLoadedAd, and fromLoadedAd picks
 * which set of ad objects to show. Impressions and clicks are counted per day in the "shrikumar"
 * SharedPreferences under "cruise" and "dude" keys, which dailyShowCount and dailyClickCount read
 * back.
 */
package com.BrateZa.neonwallpaper.carwallpaper.neoncarimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

public class hostage {
    /**
     * Network tags read from prefs in init. adType is tested against gmsTag, then facebookTag,
     * then unityTag, so if two stored tags are equal the earlier branch always wins.
     */
    private static String facebookTag;
    private static String gmsTag;
    private static String unityTag;
    /**
     * Set only by showPreloadedAd, which starts chahel from it.
     */
    private static Activity hireActivity;
    /**
     * Set by loadAndShowAd and preloadAd. isPreloadedAdReady and showPreloadedAd compare its class
     * name with the caller's.
     */
    private static Activity currentActivity;
    /**
     * Key passed to loadAndShowAd; its listeners add it to the "dude" click keys.
     */
    public static String smooth;
    /**
     * Key passed to preloadAd; the gms and facebook preload listeners use it for click keys.
     */
    public static String attending;
    /**
     * Interstitial filled by preloadAd. It is shown when fromLoadedAd is false.
     */
    public static com.google.android.gms.ads.InterstitialAd gibbs;
    /**
     * Interstitial filled by loadAndShowAd. It is shown when fromLoadedAd is true.
     */
    private static com.google.android.gms.ads.InterstitialAd gmsInterstitial;
    private static AdRequest adRequest;
    /**
     * Request code from init. It is used to start chahel and is matched in onAdActivityResult.
     */
    private static int adRequestCode;
    /**
     * Application context of the Activity last given to showPreloadedAd. isPreloadedAdReady,
     * showPreloadedAd and showLoadedAd use it for toasts.
     */
    private static Context appContext;
    private static InterstitialAd fbInterstitialAlt;
    private static InterstitialAd fbInterstitial;
    /**
     * Incremented by each loadAndShowAd and preloadAd call and never reset in this class.
     */
    private static int loadCount;
    /**
     * Last key given to showPreloadedAd or showJustLoadedAd.
     */
    public static String banjo;
    /**
     * Appended to gms error codes in logs and toasts.
     */
    private static String errorSuffix;
    private static String adType;
    /**
     * Unity game id and placement parsed by loadAndShowAd (alien, prabodh) and by preloadAd
     * (locke, roommates).
     */
    public static String alien = "";
    public static String prabodh = "";
    public static String locke = "";
    public static String roommates = "";
    /**
     * Last key given to loadAndShowAd or preloadAd.
     */
    public static String miniature;
    private static String dateSeparator;
    private static String emptyString;
    private static String wagesDefault;
    /**
     * Activity last given to loadAndShowAd or preloadAd; used for toasts from their listeners.
     */
    private static Context toastContext;
    /**
     * Shared "shrikumar" preferences. showLoadedAd and every listener use whatever instance was
     * last assigned, so some earlier method must have set it.
     */
    private static SharedPreferences prefs;
    /**
     * Chosen by the last show call: true from showJustLoadedAd, false from showPreloadedAd.
     */
    private static boolean fromLoadedAd;
    /**
     * Must run before loadAndShowAd, preloadAd, isPreloadedAdReady or showLoadedAd. Until then
     * adType is null, and their equals checks throw into their catch blocks.
     */
    public static void setAdType(String type) {
        // A null type throws NullPointerException here.
        adType = type.toLowerCase();
    }
    /**
     * The block runs only while facebookTag is null; the first call fills it, so later calls reuse
     * the stored tags and request code.
     */
    public static void init(Activity activity) {
        if (facebookTag == null) {
            prefs = activity.getSharedPreferences("shrikumar", Context.MODE_PRIVATE);
            loadCount = 0;
            emptyString = "";
            errorSuffix = prefs.getString("surrounded", emptyString);
            wagesDefault = prefs.getString("chamanlal", emptyString);
            facebookTag = prefs.getString("moldova", emptyString);
            gmsTag = prefs.getString("nicotine", emptyString);
            unityTag = prefs.getString("sayam", emptyString);
            // "wages" falls back to the "chamanlal" value. A value that is not an integer throws
            // NumberFormatException out of init, uncaught here.
            adRequestCode = Integer.parseInt(prefs.getString("wages", wagesDefault));
            // dailyShowCount, dailyClickCount and every counter key below depend on dateSeparator
            // and emptyString being set here.
            dateSeparator = "-";
        }
    }
    /**
     * Returns today's impression count for key, as written by showPreloadedAd and
     * showJustLoadedAd, or 0 if none.
     */
    public static long dailyShowCount(Activity activity, String key) {
        // java.sql.Date.toString yields yyyy-mm-dd; removing the separator gives an eight-digit
        // day stamp, so each day uses a new key and the count starts again at 0.
        String str = "cruise" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + key;
        prefs = activity.getSharedPreferences("shrikumar", Context.MODE_PRIVATE);
        return prefs.getLong(str, 0);
    }
    /**
     * Returns today's click count for key, as bumped by the ad listeners, or 0 if none.
     */
    public static long dailyClickCount(Activity activity, String key) {
        String str = "dude" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + key;
        prefs = activity.getSharedPreferences("shrikumar", Context.MODE_PRIVATE);
        return prefs.getLong(str, 0);
    }
    // Counts this call for the key and tells whether an ad is due now
    public static Boolean isAdDue(Activity activity, String key,
                                       Long minCtr, Long ctrFactor, Long maxAdPerDay) {
        prefs = activity.getSharedPreferences("shrikumar", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = prefs.edit();
        // The "staining" counter has no day stamp in its key, so it keeps growing across days.
        String kye = "staining" + key;
        // The call is counted and saved before the decision, so every call advances the counter
        // whether or not it returns true.
        Long totClick = Long.valueOf(prefs.getLong(kye, 0)) + 1;
        ed.putLong(kye, totClick);
        ed.apply();
        prefs = activity.getSharedPreferences("shrikumar", Context.MODE_PRIVATE);
        // Compared with maxAdPerDay; no method here writes "incomes".
        Long maxAdCount = prefs.getLong("incomes" + key, 0);
        // Example: minCtr 2 and ctrFactor 3 give true at totClick 3 (modRst 0), false at 4 and 5,
        // and true again at 6, as long as the "incomes" count stays below maxAdPerDay.
        Long modRst = totClick - minCtr - 1;
        if (totClick > minCtr && modRst % ctrFactor == 0 && maxAdCount < maxAdPerDay) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Loads an interstitial for the configured network and shows it as soon as it loads. gms goes
     * through showJustLoadedAd; facebook and Unity show directly. adKye is kept in smooth for click
     * counting. Exceptions are printed, and shown as a toast only when the "repaired" flag is
     * true.
     */
    public static void loadAndShowAd(String adUnit, Activity activity, Long totTime, String adKye) {
        // Assigned before the try so that the catch block can read the "repaired" flag.
        prefs = activity.getSharedPreferences("shrikumar", Context.MODE_PRIVATE);
        try {
            currentActivity = activity;
            toastContext = currentActivity;
            smooth = adKye;
            miniature = adKye;
            // Counted before the adType check, so isPreloadedAdReady sees a nonzero count even
            // after a load that fails.
            loadCount++;
            // adType is lowercased in setAdType, but the stored tags are not. A network matches
            // only if its stored tag is already lowercase.
            if (adType.equals(gmsTag)) {
                gmsInterstitial = new com.google.android.gms.ads.InterstitialAd(currentActivity);
                gmsInterstitial.setAdUnitId(adUnit);
                adRequest = new AdRequest.Builder().build();
                gmsInterstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Guards against releaseAds clearing the field before the SDK calls back.
                        if (gmsInterstitial != null) {
                            // Passes currentActivity rather than the activity argument, so a later
                            // call to this method or to preloadAd changes where the ad is shown.
                            showJustLoadedAd(currentActivity, totTime, adKye);
                        }
                    }
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Prints the numeric error code followed by errorSuffix.
                        System.out.println(errorCode + errorSuffix);
                        if (prefs.getBoolean("repaired", false))
                            Toast.makeText(toastContext, errorCode + errorSuffix
                                    , Toast.LENGTH_LONG).show();
                    }
                    @Override
                    public void onAdClosed() {
                    }
                    @Override
                    public void onAdOpened() {
                    }
                    @Override
                    public void onAdLeftApplication() {
                        // Leaving the app counts as a click. It bumps today's "dude" count both for
                        // this key and for the key stored under "lingamoorthy"; dailyClickCount
                        // reads these.
                        SharedPreferences.Editor editor = prefs.edit();
                        String dt = new Date(System.currentTimeMillis()).toString();
                        String str = "dude" + dt.replace(dateSeparator, emptyString) + smooth;
                        // Read-and-increment on the "dude" keys, applied together; a missing key
                        // starts from 0.
                        editor.putLong(str, 1 + prefs.getLong(str, 0));
                        str = "dude" + dt.replace(dateSeparator, emptyString)
                                + prefs.getString("lingamoorthy", emptyString);
                        editor.putLong(str, 1 + prefs.getLong(str, 0));
                        editor.apply();
                        // Reassigns prefs from currentActivity so later readers use that
                        // Activity's preferences.
                        prefs = currentActivity.getSharedPreferences("shrikumar",
                                Context.MODE_PRIVATE);
                    }
                });
                gmsInterstitial.loadAd(adRequest);
            }
            else if (adType.equals(facebookTag)) {
                // The facebook interstitial is built from the activity argument, while gms uses
                // currentActivity; both are the same object at this point.
                fbInterstitial = new InterstitialAd(activity, adUnit);
                fbInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Shows right away and bypasses showJustLoadedAd, so this path records no
                        // "cruise" count and never starts chahel.
                        if (fbInterstitial != null) {
                            // Shown straight from the listener, so fromLoadedAd and the "tyrosine"
                            // write are not involved.
                            fbInterstitial.show();
                        }
                    }
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage());
                        if (prefs.getBoolean("repaired", false))
                            Toast.makeText(toastContext, adError.getErrorMessage(),
                                    Toast.LENGTH_LONG).show();
                    }
                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = prefs.edit();
                        String dt = new Date(System.currentTimeMillis()).toString();
                        String str = "dude" + dt.replace(dateSeparator, emptyString) + smooth;
                        editor.putLong(str, 1 + prefs.getLong(str, 0));
                        str = "dude" + dt.replace(dateSeparator, emptyString)
                                + prefs.getString("lingamoorthy", emptyString);
                        editor.putLong(str, 1 + prefs.getLong(str, 0));
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("shrikumar",
                                Context.MODE_PRIVATE);
                    }
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }
                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                });
                fbInterstitial.loadAd();
            }
            else if (adType.equals(unityTag)) {
                // Unity ad unit is "gameId#placementId"
                String []plc = adUnit.split("#");
                // Cleared before the split, so a unit without exactly one "#" leaves both empty.
                alien = "";
                prabodh = "";
                if (plc.length == 2) {
                    alien = plc[0];
                    prabodh = plc[1];
                    if (!UnityAds.isReady(prabodh)) {
                        UnityAds.initialize(currentActivity, alien, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {
                                // Only the requested placement is shown; ready events for other
                                // placements are ignored.
                                if (s.equals(prabodh)) {
                                    UnityAds.show(currentActivity, prabodh);
                                }
                            }
                            @Override
                            public void onUnityAdsStart(String s) {
                            }
                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError,
                                                        String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("repaired", false))
                                    Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();
                            }
                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                // COMPLETED bumps the same daily "dude" keys as a click, and
                                // SKIPPED records nothing.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String dt = new Date(System.currentTimeMillis()).toString();
                                    String str = "dude" + dt.replace(dateSeparator, emptyString) + smooth;
                                    editor.putLong(str, 1 + prefs.getLong(str, 0));
                                    str = "dude" + dt.replace(dateSeparator, emptyString)
                                            + prefs.getString("lingamoorthy", emptyString);
                                    editor.putLong(str, 1 + prefs.getLong(str, 0));
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("shrikumar",
                                            Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {
                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String dt = new Date(System.currentTimeMillis()).toString();
                                    String str = "dude" + dt.replace(dateSeparator, emptyString) + smooth;
                                    editor.putLong(str, 1 + prefs.getLong(str, 0));
                                    str = "dude" + dt.replace(dateSeparator, emptyString)
                                            + prefs.getString("lingamoorthy", emptyString);
                                    editor.putLong(str, 1 + prefs.getLong(str, 0));
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("shrikumar",
                                            Context.MODE_PRIVATE);
                                }
                            }
                        }, prefs.getBoolean("repaired", false));
                    }
                } else {
                    // Reached when the Unity unit lacks exactly one "#"; the toast text comes from
                    // the "elil" preference.
                    if (prefs.getBoolean("repaired", false))
                        Toast.makeText(toastContext, prefs.getString("elil", emptyString),
                                Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception ex) {
            // Any failure, including a null adType, ends here; nothing is rethrown.
            System.out.println(ex.getMessage());
            if (prefs.getBoolean("repaired", false))
                Toast.makeText(toastContext, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Preloads without showing. It fills gibbs, fbInterstitialAlt, or locke and roommates, for
     * showPreloadedAd to show later through showLoadedAd with fromLoadedAd false. attending holds
     * the key used for click counts.
     */
    public static void preloadAd(String adUnit, Activity activity, String adKey) {
        // Assigned before the try for the same reason as in loadAndShowAd: the catch needs it.
        prefs = activity.getSharedPreferences("shrikumar", Context.MODE_PRIVATE);
        try {
            currentActivity = activity;
            toastContext = currentActivity;
            attending = adKey;
            miniature = adKey;
            loadCount++;
            if (adType.equals(gmsTag)) {
                gibbs = new com.google.android.gms.ads.InterstitialAd(currentActivity);
                gibbs.setAdUnitId(adUnit);
                adRequest = new AdRequest.Builder().build();
                gibbs.setAdListener(new AdListener() {
                    // Loading only fills gibbs; showing waits for showPreloadedAd.
                    @Override
                    public void onAdLoaded() {
                    }
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Logged under the "naughty" tag, unlike loadAndShowAd, which prints to
                        // standard output.
                        Log.e("naughty", errorCode + errorSuffix);
                        if (prefs.getBoolean("repaired", false))
                            Toast.makeText(toastContext, errorCode + errorSuffix,
                                    Toast.LENGTH_LONG).show();
                    }
                    @Override
                    public void onAdClosed() {
                    }
                    @Override
                    public void onAdOpened() {
                    }
                    @Override
                    public void onAdLeftApplication() {
                        // Same click counting as loadAndShowAd, but keyed by attending instead of
                        // smooth.
                        SharedPreferences.Editor editor = prefs.edit();
                        String dt = new Date(System.currentTimeMillis()).toString();
                        String str = "dude" + dt.replace(dateSeparator, emptyString) + attending;
                        editor.putLong(str, 1 + prefs.getLong(str, 0));
                        str = "dude" + dt.replace(dateSeparator, emptyString)
                                + prefs.getString("lingamoorthy", emptyString);
                        editor.putLong(str, 1 + prefs.getLong(str, 0));
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("shrikumar",
                                Context.MODE_PRIVATE);
                    }
                });
                // Replaces any earlier gibbs without destroying it.
                gibbs.loadAd(adRequest);
            } else if (adType.equals(facebookTag)) {
                // Replaces fbInterstitialAlt without destroying the earlier object.
                fbInterstitialAlt = new InterstitialAd(activity, adUnit);
                fbInterstitialAlt.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onAdLoaded(Ad ad) {
                    }
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("naughty", adError.getErrorMessage() + errorSuffix);
                        if (prefs.getBoolean("repaired", false))
                            Toast.makeText(toastContext, adError.getErrorMessage(),
                                    Toast.LENGTH_LONG).show();
                    }
                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = prefs.edit();
                        String dt = new Date(System.currentTimeMillis()).toString();
                        String str = "dude" + dt.replace(dateSeparator, emptyString) + attending;
                        editor.putLong(str, 1 + prefs.getLong(str, 0));
                        str = "dude" + dt.replace(dateSeparator, emptyString)
                                + prefs.getString("lingamoorthy", emptyString);
                        editor.putLong(str, 1 + prefs.getLong(str, 0));
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("shrikumar",
                                Context.MODE_PRIVATE);
                    }
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }
                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                });
                fbInterstitialAlt.loadAd();
            }
            else if (adType.equals(unityTag)) {
                // Unity ad unit is "gameId#placementId"
                String []plc = adUnit.split("#");
                locke = "";
                roommates = "";
                if (plc.length == 2) {
                    locke = plc[0];
                    roommates = plc[1];
                    // Initialize runs only when the placement is not ready; once it is,
                    // isPreloadedAdReady reports true.
                    if (!UnityAds.isReady(roommates)) {
                        // This listener shows nothing on ready; showLoadedAd shows roommates
                        // later.
                        UnityAds.initialize(currentActivity, locke, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {
                            }
                            @Override
                            public void onUnityAdsStart(String s) {
                            }
                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError,
                                                        String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("repaired", false))
                                    Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();
                            }
                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String dt = new Date(System.currentTimeMillis()).toString();
                                    String str = "dude" + dt.replace(dateSeparator, emptyString) + smooth;
                                    editor.putLong(str, 1 + prefs.getLong(str, 0));
                                    str = "dude" + dt.replace(dateSeparator, emptyString)
                                            + prefs.getString("lingamoorthy", emptyString);
                                    editor.putLong(str, 1 + prefs.getLong(str, 0));
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("shrikumar",
                                            Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {
                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String dt = new Date(System.currentTimeMillis()).toString();
                                    String str = "dude" + dt.replace(dateSeparator, emptyString) + smooth;
                                    editor.putLong(str, 1 + prefs.getLong(str, 0));
                                    str = "dude" + dt.replace(dateSeparator, emptyString)
                                            + prefs.getString("lingamoorthy", emptyString);
                                    editor.putLong(str, 1 + prefs.getLong(str, 0));
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("shrikumar",
                                            Context.MODE_PRIVATE);
                                }
                            }
                        }, prefs.getBoolean("repaired", false));
                    }
                }
            } else {
                // Unlike loadAndShowAd, this "elil" toast is for an adType that matches no tag; a
                // malformed Unity unit is silently ignored here.
                if (prefs.getBoolean("repaired", false))
                    Toast.makeText(toastContext, toastContext.getSharedPreferences("shrikumar",
                            Context.MODE_PRIVATE).getString("elil", emptyString),
                            Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
            Log.e("naughty", ex.getMessage() + errorSuffix);
            if (prefs.getBoolean("repaired", false))
                Toast.makeText(toastContext, ex.getMessage(),
                        Toast.LENGTH_LONG).show();
        }
    }
    /**
     * True only if preloadAd preloaded an ad that is ready now, and the caller is the same
     * Activity class that requested it. The ads loaded by loadAndShowAd are not checked.
     */
    public static boolean isPreloadedAdReady(Activity activity) {
        // Without a prior load or preload, currentActivity is null and the check fails at once.
        if (currentActivity == null)
            return false;
        if (activity == null)
            return false;
        prefs = activity.getSharedPreferences("shrikumar", Context.MODE_PRIVATE);
        // Class names are compared, so a new instance of the same Activity class still qualifies.
        if (!currentActivity.getLocalClassName().equals(activity.getLocalClassName())) {
            return false;
        }
        try {
            // loadCount counts both loadAndShowAd and preloadAd calls. Zero means nothing was
            // requested in this process.
            if (loadCount == 0)
                return false;
            else if (adType.equals(gmsTag)) {
                if (gibbs == null)
                    return false;
                else
                    return gibbs.isLoaded();
            } else if (adType.equals(facebookTag)) {
                if (fbInterstitialAlt == null)
                    return false;
                else
                    return fbInterstitialAlt.isAdLoaded();
            } else if (adType.equals(unityTag)) {
                // This check also clears alien and prabodh. Readiness is tested on the preloadAd
                // placement, roommates.
                alien = "";
                prabodh = "";
                return UnityAds.isReady(roommates);
            } else {
                if (prefs.getBoolean("repaired", false))
                    Toast.makeText(appContext, prefs.getString("elil", emptyString),
                            Toast.LENGTH_LONG).show();
                return false;
            }
        } catch (Exception ex) {
            Log.e("naughty", ex.getMessage() + errorSuffix);
            if (prefs.getBoolean("repaired", false))
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
        return false;
    }
    /**
     * Shows the ad preloaded by preloadAd. Without an earlier preloadAd call, currentActivity is
     * null and the NPE lands in the catch. A caller of a different Activity class gets the
     * "killing" toast and no ad.
     */
    public static void showPreloadedAd(Activity activity, long totTime, String adKye) {
        // prefs is taken from the caller here and read later by showLoadedAd.
        prefs = activity.getSharedPreferences("shrikumar",
                Context.MODE_PRIVATE);
        // Set before any early return, so a later showLoadedAd picks the preloadAd objects.
        fromLoadedAd = false;
        try {
            hireActivity = activity;
            appContext = hireActivity.getApplicationContext();
            // A null currentActivity throws here and is caught below, so no ad and no count
            // result.
            if (!currentActivity.getLocalClassName().equals(hireActivity.getLocalClassName())) {
                if (prefs.getBoolean("repaired", false)) {
                    Toast.makeText(appContext, prefs.getString("killing", emptyString),
                            Toast.LENGTH_LONG).show();
                }
                return;
            }
            // Counts are recorded under adKye, not under the attending key given to preloadAd.
            banjo = adKye;
            SharedPreferences.Editor editor = prefs.edit();
            String dt = new Date(System.currentTimeMillis()).toString();
            String str = "cruise" + dt.replace(dateSeparator, emptyString) + adKye;
            // The impression is counted under "cruise" before showing, so it counts even if the
            // countdown result is not OK or show fails. dailyShowCount reads this count.
            editor.putLong(str, 1 + prefs.getLong(str, 0));
            str = "cruise" + dt.replace(dateSeparator, emptyString)
                    + prefs.getString("lingamoorthy", emptyString);
            editor.putLong(str, 1 + prefs.getLong(str, 0));
            editor.apply();
            prefs = activity.getSharedPreferences("shrikumar",
                    Context.MODE_PRIVATE);
            // Zero skips chahel and shows at once; any other value is passed to chahel as the
            // "tariq" extra.
            if (totTime != 0) {
                // The Intent uses the application context, but startActivityForResult runs on
                // hireActivity so that the result returns to that Activity.
                Intent intent = new Intent(appContext, chahel.class);
                intent.putExtra("tariq", totTime);
                intent.putExtra("attendance", prefs.getString("attendance", emptyString));
                // The host Activity must pass its onActivityResult to onAdActivityResult, which
                // matches on this request code from init.
                hireActivity.startActivityForResult(intent, adRequestCode);
            } else
                showLoadedAd();
        } catch (Exception ex) {
            Log.e("naughty", ex.getMessage() + errorSuffix);
            if (prefs.getBoolean("repaired", false))
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Shows the ad that loadAndShowAd loaded. It is called from the gms onAdLoaded, and
     * fromLoadedAd true makes showLoadedAd use gmsInterstitial, fbInterstitial or prabodh. It
     * starts chahel from currentActivity, not from the activity argument.
     */
    public static void showJustLoadedAd(Activity activity, long totTime, String adKye) {
        // Called from the gms onAdLoaded in loadAndShowAd; the facebook and Unity paths show
        // directly.
        prefs = activity.getSharedPreferences("shrikumar", Context.MODE_PRIVATE);
        // Set before the try, so showLoadedAd picks the loadAndShowAd objects even when this
        // method throws.
        fromLoadedAd = true;
        try {
            banjo = adKye;
            SharedPreferences.Editor editor = prefs.edit();
            String dt = new Date(System.currentTimeMillis()).toString();
            String str = "cruise" + dt.replace(dateSeparator, emptyString) + adKye;
            editor.putLong(str, 1 + prefs.getLong(str, 0));
            str = "cruise" + dt.replace(dateSeparator, emptyString) +
                    prefs.getString("lingamoorthy", emptyString);
            editor.putLong(str, 1 + prefs.getLong(str, 0));
            editor.apply();
            prefs = activity.getSharedPreferences("shrikumar",
                    Context.MODE_PRIVATE);
            if (totTime != 0) {
                // "tyrosine" gets the "accessible" value while chahel runs; showLoadedAd later
                // overwrites it with "dollars".
                prefs.edit().putString("tyrosine", prefs.getString("accessible", emptyString)).apply();
                Intent intent = new Intent(toastContext, chahel.class);
                intent.putExtra("tariq", totTime);
                intent.putExtra("attendance", prefs.getString("attendance", emptyString));
                // Started from currentActivity, so the host Activity's onActivityResult must
                // forward to onAdActivityResult.
                currentActivity.startActivityForResult(intent, adRequestCode);
            } else
                showLoadedAd();
        } catch (Exception ex) {
            if (prefs.getBoolean("repaired", false))
                Toast.makeText(toastContext, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Frees the ad objects for the current adType. It does nothing when setAdType was never
     * called.
     */
    public static void releaseAds(Activity activity) {
        try {
            if (adType != null) {
                // For gms, the references are only set to null. A pending onAdLoaded then finds
                // gmsInterstitial null and shows nothing.
                if (adType.equals(gmsTag)) {
                    if (gibbs != null)
                        gibbs = null;
                    if (gmsInterstitial != null)
                        gmsInterstitial = null;
                }
                else if (adType.equals(facebookTag)) {
                    // The facebook objects are destroyed but keep their references, so the
                    // non-null checks in showLoadedAd still pass.
                    if (fbInterstitialAlt != null)
                        fbInterstitialAlt.destroy();
                    if (fbInterstitial != null)
                        fbInterstitial.destroy();
                }
                else if (adType.equals(unityTag)) {

                } else {
                    // An unknown adType only produces the "elil" toast.
                    if (prefs.getBoolean("repaired", false))
                        Toast.makeText(activity, prefs.getString("elil", emptyString),
                                Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception ex) {
            Log.e("naughty", ex.getMessage());
            if (prefs.getBoolean("repaired", false))
                Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Called by the host Activity's onActivityResult. Only RESULT_OK for adRequestCode shows the
     * ad; any other result drops the show, and the ad object stays loaded.
     */
    static void onAdActivityResult(int requestCode, int resultCode, Intent data_tmp) {
        if (requestCode == adRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                showLoadedAd();
            }
        }
    }
    /**
     * fromLoadedAd picks the source: true uses the objects from loadAndShowAd, false those from
     * preloadAd. Each show writes "dollars" into "tyrosine" first, and null ad objects are silently
     * skipped.
     */
    static void showLoadedAd() {
        try {
            // Read once and written to "tyrosine" just before each show call.
            String str1 = prefs.getString("dollars", emptyString);
            if (adType.equals(gmsTag)) {
                // true comes from showJustLoadedAd and false from showPreloadedAd; a null object
                // skips both the write and the show.
                if (fromLoadedAd) {
                    if (gmsInterstitial != null) {
                        prefs.edit().putString("tyrosine", str1).apply();
                        gmsInterstitial.show();
                    }
                } else {
                    if (gibbs != null) {
                        prefs.edit().putString("tyrosine", str1).apply();
                        gibbs.show();
                    }
                }
            } else if (adType.equals(facebookTag)) {
                if (fromLoadedAd) {
                    if (fbInterstitial != null) {
                        prefs.edit().putString("tyrosine", str1).apply();
                        fbInterstitial.show();
                    }
                } else {
                    if (fbInterstitialAlt != null) {
                        prefs.edit().putString("tyrosine", str1).apply();
                        fbInterstitialAlt.show();
                    }
                }
            } else if (adType.equals(unityTag)) {
                // Unity has no null check; an empty placement is passed to UnityAds.show as is.
                if (fromLoadedAd) {
                    prefs.edit().putString("tyrosine", str1).apply();
                    // Shown on currentActivity, the Activity last given to loadAndShowAd or
                    // preloadAd.
                    UnityAds.show(currentActivity, prabodh);
                } else {
                    prefs.edit().putString("tyrosine", str1).apply();
                    UnityAds.show(currentActivity, roommates);
                }
            } else {
                // An adType matching no tag only produces the "elil" toast.
                if (prefs.getBoolean("repaired", false))
                    Toast.makeText(appContext, prefs.getString("elil", emptyString),
                            Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex) {
            Log.e("naughty", ex.getMessage());
            if (prefs.getBoolean("repaired", false))
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
