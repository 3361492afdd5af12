/*
 * Tests hostage, the ad helper, after a fresh install: the counting rule in isAdDue, the daily
 * show cap, and how each network type shows or preloads an interstitial. For the network named by
 * "nicotine", the ad is reached through the chahel waiting screen, started for a result. The
 * "tyrosine" setting records the stage the app reached, and the tests compare it with other stored
 * settings rather than with literals. setAdType and the loaded ad in hostage.gibbs are static, so
 * each test sets the type it needs.
 */
package com.BrateZa.neonwallpaper.carwallpaper.neoncarimage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class hostageTest {
    /**
     * Takes the next activity started for a result, which removes it from the shadow's queue, and
     * fails unless that activity is chahel.
     */
    private static Intent waitingScreen(Activity host) {
        Intent waiting = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(chahel.class.getName(), waiting.getComponent().getClassName());
        return waiting;
    }

    @Test
    public void isAdDueCountsEveryCallAndFollowsTheRule() {
        invision host = App.install();

        // The counter under "staining" plus the key rises on every call, due or not. With these
        // arguments the third and sixth calls are due, so the pattern repeats every three calls.
        boolean[] due = new boolean[6];
        for (int i = 0; i < due.length; i++)
            due[i] = hostage.isAdDue(host, "tandemkey", 2L, 3L, 1000L);

        assertArrayEquals(new boolean[]{false, false, true, false, false, true}, due);
        assertEquals(6, App.prefs().getLong("stainingtandemkey", 0));
        String key = App.setting("tarot");
        // Install stores a drawn cap under "incomes" plus each ad key. With 0 and 1 as the middle
        // arguments, a last argument equal to that cap is not due, and one above it is.
        long drawnCap = App.prefs().getLong("incomes" + key, 0);
        assertFalse(hostage.isAdDue(host, key, 0L, 1L, drawnCap));
        assertTrue(hostage.isAdDue(host, key, 0L, 1L, drawnCap + 1));
    }

    @Test
    public void dailyShowCapStopsTheLaunchAd() {
        App.install();
        scholarly config = App.localConfig();
        // adLine starts "5,5,", so swapping its first character gives "1,5,...", a daily show cap
        // of 1 with the click cap left at 5.
        config.dogs21 = "1" + App.adLine("nicotine", 0).substring(1); // a daily show cap of 1
        App.publish(21, config);

        invision first = App.start();
        assertEquals(1, hostage.dailyShowCount(first, App.setting("tarot")));
        // Clearing "tyrosine" makes the check after the second start prove that the second start
        // writes it again. That start shows no ad, because the cap was reached.
        App.prefs().edit().putString("tyrosine", "").apply();
        invision second = App.start();

        assertEquals(1, hostage.dailyShowCount(second, App.setting("tarot")));
        assertEquals(App.setting("regulators"), App.setting("tyrosine"));
    }

    @Test
    public void gmsAdShowsOnlyAfterTheWaitingScreenEnds() {
        invision host = App.install();
        String key = App.setting("tarot");
        // The network named by "nicotine" is the one that goes through the waiting screen.
        hostage.setAdType(App.setting("nicotine"));

        // One call starts the waiting screen and counts a show both under the given key and under
        // the "lingamoorthy" key.
        hostage.loadAndShowAd("unit", host, 1500L, key);
        assertEquals(App.setting("accessible"), App.setting("tyrosine"));
        assertEquals(1, hostage.dailyShowCount(host, key));
        assertEquals(1, hostage.dailyShowCount(host, App.setting("lingamoorthy")));
        Intent waiting = waitingScreen(host);
        // The wait is passed unchanged to chahel as "tariq", and its text as "attendance".
        assertEquals(1500, waiting.getLongExtra("tariq", 0));
        assertEquals(App.setting("democrat"), waiting.getStringExtra("attendance"));
        ActivityController<chahel> wait = Robolectric.buildActivity(chahel.class, waiting).setup();
        // After 1000 of the 1500 ms chahel is still open; after the remaining 500 it finishes with
        // RESULT_OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(wait.get().isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(wait.get().isFinishing());
        // Passing chahel's result back to the host is what shows the ad, and "tyrosine" then
        // becomes the "dollars" value.
        shadowOf(host).receiveResult(waiting, shadowOf(wait.get()).getResultCode(), null);
        assertEquals(App.setting("dollars"), App.setting("tyrosine"));

        // Leaving the waiting screen early gives no ad.
        hostage.loadAndShowAd("unit", host, 1500L, key);
        waiting = waitingScreen(host);
        chahel early = Robolectric.buildActivity(chahel.class, waiting).setup().get();
        // Going back before the delay ends leaves the result at RESULT_CANCELED, so the host shows
        // no ad and "tyrosine" keeps the "accessible" value.
        early.onBackPressed();
        assertTrue(early.isFinishing());
        shadowOf(host).receiveResult(waiting, shadowOf(early).getResultCode(), null);
        assertEquals(App.setting("accessible"), App.setting("tyrosine"));
    }

    @Test
    public void facebookShowsAtOnceAndItsPreloadedAdOnRequest() {
        invision host = App.install();
        hostage.setAdType(App.setting("moldova"));

        // For the network named by "moldova", nothing is started for a result and no daily show is
        // counted.
        hostage.loadAndShowAd("unit", host, 1500L, App.setting("tarot"));
        assertNull(shadowOf(host).getNextStartedActivityForResult());
        assertEquals(0, hostage.dailyShowCount(host, App.setting("tarot")));

        hostage.preloadAd("unit", host, App.setting("preteen"));
        assertTrue(hostage.isPreloadedAdReady(host));
        // Showing the preloaded ad sets "tyrosine" to "dollars" and uses the ad up, so it is no
        // longer ready.
        hostage.showPreloadedAd(host, 0, App.setting("preteen"));
        assertEquals(App.setting("dollars"), App.setting("tyrosine"));
        assertFalse(hostage.isPreloadedAdReady(host));
    }

    @Test
    public void unityAndUnknownNetworkRules() {
        invision host = App.install();
        // "repaired" turns on the error toasts that the checks below read.
        App.prefs().edit().putBoolean("repaired", true).apply();
        hostage.setAdType(App.setting("sayam"));

        // Under the "sayam" network, a unit with no '#' part is refused with the "elil" toast,
        // while "game#gallery" preloads.
        hostage.loadAndShowAd("no-placement", host, 0L, App.setting("tarot"));
        assertEquals(App.setting("elil"), ShadowToast.getTextOfLatestToast());
        hostage.preloadAd("game#gallery", host, App.setting("preteen"));
        assertTrue(hostage.isPreloadedAdReady(host));

        // Resetting the toasts keeps the earlier "elil" toast from satisfying the check after the
        // unknown type.
        ShadowToast.reset();
        hostage.setAdType("nonesuch");
        hostage.preloadAd("game#gallery", host, App.setting("preteen"));
        assertEquals(App.setting("elil"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void preloadedAdIsNotShownFromAnotherScreen() {
        invision host = App.install();
        App.prefs().edit().putBoolean("repaired", true).apply();
        hostage.setAdType(App.setting("nicotine"));
        hostage.preloadAd("unit", host, App.setting("preteen"));
        // The ad was preloaded for invision. Showing it from a spank gives the "killing" toast,
        // starts nothing, and leaves hostage.gibbs loaded.
        spank other = Robolectric.buildActivity(spank.class).setup().get();

        hostage.showPreloadedAd(other, 1500, App.setting("preteen"));

        assertEquals(App.setting("killing"), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(other).getNextStartedActivityForResult());
        assertTrue(hostage.gibbs.isLoaded());
    }
}
