// Stand-in for Unity Ads (ad service, not rebuilt): once initialize has run, the placement last
// asked about with isReady is ready and the listener hears so; show() reports the ad started and
// finished COMPLETED; no click ever.
package com.unity3d.ads;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

public class UnityAds {
    public enum UnityAdsError {
    }

    public enum FinishState {
        COMPLETED, SKIPPED, ERROR
    }

    private static final Set<String> ready = new HashSet<>();
    private static String askedPlacement;
    private static IUnityAdsListener listener;

    public static boolean isReady(String placementId) {
        askedPlacement = placementId;
        return ready.contains(placementId);
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener adsListener,
                                  boolean testMode) {
        listener = adsListener;
        ready.add(askedPlacement);
        listener.onUnityAdsReady(askedPlacement);
    }

    public static void show(Activity activity, String placementId) {
        if (!ready.contains(placementId))
            return;
        listener.onUnityAdsStart(placementId);
        listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
    }
}
