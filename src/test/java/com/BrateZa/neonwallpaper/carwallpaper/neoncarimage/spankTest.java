/*
 * Tests spank, the result screen: which texts and views it shows, driven by counters kept in
 * settings ("gannett", "specialty", "kauai", "algebraic"); the ads it runs on opening from dogs31
 * and dogs32; whether it stays or closes on return, according to "tyrosine"; and where its does
 * button leads. Each open() builds a new spank that reads the settings again, so the tests change
 * prefs between opens.
 */
package com.BrateZa.neonwallpaper.carwallpaper.neoncarimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class spankTest {
    private static spank open() {
        return Robolectric.buildActivity(spank.class).setup().get();
    }

    private static String text(spank screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Opens a new spank, clicks does, and returns the intent it started.
     */
    private static Intent doesOpens() {
        spank screen = open();
        screen.findViewById(R.id.does).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void textsAndRatingBarRule() {
        invision host = App.install();
        host.findViewById(R.id.bitter).performClick();

        spank screen = open();
        assertEquals(App.setting("likes"), text(screen, R.id.does));
        assertEquals(App.setting("ilug"), text(screen, R.id.scotch));
        assertEquals(App.setting("italicized"), text(screen, R.id.distressed));
        assertEquals(App.setting("alive"), text(screen, R.id.snakes));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.position).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.scotch).getVisibility());

        // More results than the config's threshold, with its climax matching: rating alone, centred.
        App.prefs().edit().putLong("gannett", App.localConfig().smiled + 1).apply();
        screen = open();
        assertEquals(View.GONE, screen.findViewById(R.id.scotch).getVisibility());
        RelativeLayout.LayoutParams does = (RelativeLayout.LayoutParams) screen.findViewById(R.id.does).getLayoutParams();
        assertEquals(RelativeLayout.TRUE, does.getRules()[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(0, does.getRules()[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(1, App.prefs().getLong("specialty", 0));

        // With "specialty" at 5, snakes reads "patches" and the position view is hidden.
        App.prefs().edit().putLong("specialty", 5).apply();
        screen = open();
        assertEquals(App.setting("patches"), text(screen, R.id.snakes));
        assertEquals(View.GONE, screen.findViewById(R.id.position).getVisibility());
    }

    @Test
    public void adsOnOpeningAndStayOrCloseOnReturn() {
        App.install();
        scholarly config = App.localConfig();
        config.dogs31 = App.adLine("nicotine", 0);
        config.dogs32 = App.adLine("nicotine", 0);
        App.useConfig(config);

        ActivityController<spank> controller = Robolectric.buildActivity(spank.class).setup();
        spank screen = controller.get();
        // dogs31 runs a launch ad (one show under "syon"), and dogs32 preloads one for later.
        assertEquals(1, hostage.dailyShowCount(screen, App.setting("syon")));
        assertTrue(hostage.isPreloadedAdReady(screen));

        // Back from its own launch ad: stays.
        assertEquals(App.setting("dollars"), App.setting("tyrosine"));
        // Pausing and resuming stands for coming back to the screen; the branch taken depends on
        // the stored "tyrosine" value.
        controller.pause().resume();
        assertFalse(screen.isFinishing());
        // Back from the waiting screen: stays.
        App.prefs().edit().putString("tyrosine", App.setting("accessible")).apply();
        controller.pause().resume();
        assertFalse(screen.isFinishing());
        // When it stays after the waiting screen, the stage is moved on to "monastery".
        assertEquals(App.setting("monastery"), App.setting("tyrosine"));
        // Back from the web page: closes.
        App.prefs().edit().putString("tyrosine", App.setting("aafreen")).apply();
        controller.pause().resume();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void doesRatesOpensWebPageOrMoreApps() {
        invision host = App.install();
        String appName = host.getPackageName();

        // With the store installed, the first click opens the store on the app's link and stores 1
        // under "kauai".
        Intent link = App.installStoreFor(appName);
        Intent opened = doesOpens();
        assertEquals(App.setting("hungarian"), opened.getComponent().getPackageName());
        assertEquals(link.getData(), opened.getData());
        assertEquals(1, App.prefs().getLong("kauai", 0));

        // Once the store is removed and "kauai" is back at 0, the click falls back to a link of
        // "models" plus the package name.
        shadowOf(host.getPackageManager()).removeResolveInfosForIntent(link, App.setting("hungarian"));
        App.prefs().edit().putLong("kauai", 0).apply();
        assertEquals(App.setting("models") + appName, doesOpens().getDataString());

        // Once rated: "more apps", or the web page when the config's bovine asks for it.
        App.prefs().edit().putLong("kauai", 1).apply();
        // With "kauai" at 1 and no bovine match, does opens raises.
        assertEquals(raises.class.getName(), doesOpens().getComponent().getClassName());
        scholarly config = App.localConfig();
        // An uppercased "farmhouse" still selects the web page, so the match does not depend on
        // case. The page is "pubmed" plus "royals", and "aafreen" is stored, which makes spank
        // close on return.
        config.bovine = App.setting("farmhouse").toUpperCase();
        App.useConfig(config);
        assertEquals(App.setting("pubmed") + App.setting("royals"), doesOpens().getDataString());
        assertEquals(App.setting("aafreen"), App.setting("tyrosine"));
        config.bovine = App.setting("stacy");
        App.useConfig(config);
        // With bovine at "stacy", "gannett" at 1 and "algebraic" at 0 give raises, while
        // "algebraic" at 1 gives the web page.
        App.prefs().edit().putLong("gannett", 1).putLong("algebraic", 0).apply();
        assertEquals(raises.class.getName(), doesOpens().getComponent().getClassName());
        App.prefs().edit().putLong("algebraic", 1).apply();
        assertEquals(App.setting("pubmed") + App.setting("royals"), doesOpens().getDataString());
    }

    @Test
    public void scotchShowsThePreloadedAdWhenDueElseCloses() {
        App.install();
        spank screen = open();
        // With no dogs32 line nothing is preloaded, so scotch just closes the screen.
        screen.findViewById(R.id.scotch).performClick();
        assertTrue(screen.isFinishing());

        scholarly config = App.localConfig();
        config.dogs32 = App.adLine("nicotine", 0);
        App.useConfig(config);
        screen = open();
        // With a due dogs32 line, scotch shows the preloaded ad instead: the screen stays open,
        // hostage.gibbs is used up, and "tyrosine" becomes "dollars".
        screen.findViewById(R.id.scotch).performClick();
        assertFalse(screen.isFinishing());
        assertFalse(hostage.gibbs.isLoaded());
        assertEquals(App.setting("dollars"), App.setting("tyrosine"));
    }

    @Test
    public void spindleCloses() {
        App.install();
        spank screen = open();

        screen.findViewById(R.id.spindle).performClick();

        assertTrue(screen.isFinishing());
    }
}
