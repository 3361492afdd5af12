/*
 * Tests raises: its heading and tile texts come from stored settings, its tiles and share menu
 * start the expected intents, aniteja closes it, and a line in dogs41 makes it show an ad on
 * opening.
 */
package com.BrateZa.neonwallpaper.carwallpaper.neoncarimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class raisesTest {
    private static raises open() {
        return Robolectric.buildActivity(raises.class).setup().get();
    }

    private static String text(raises screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void headingsAndTilesThatOpenTheirPackages() {
        App.install();
        raises screen = open();

        // Opening raises records "ares" in "tyrosine".
        assertEquals(App.setting("ares"), App.setting("tyrosine"));
        assertEquals(App.setting("barry"), text(screen, R.id.alprazolam));
        assertEquals(App.setting("pursuit"), text(screen, R.id.history));
        assertEquals(App.setting("leslie"), text(screen, R.id.lolita));
        assertEquals(App.setting("forcing"), text(screen, R.id.linker));
        screen.findViewById(R.id.dialup).performClick();
        // The dialup tile opens a link built from "models" and "white".
        assertEquals(App.setting("models") + App.setting("white"), shadowOf(screen).getNextStartedActivity().getDataString());
        // The store must be registered before the click, so that the open tile resolves to the
        // "hungarian" package with the same link data.
        Intent link = App.installStoreFor(App.setting("works"));
        screen.findViewById(R.id.open).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(App.setting("hungarian"), opened.getComponent().getPackageName());
        assertEquals(link.getData(), opened.getData());
    }

    @Test
    public void shareMenuAndExit() {
        App.install();
        raises screen = open();

        shadowOf(screen).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(App.setting("poorest"), share.getType());
        // The shared text is "models" plus the package name, sent with the MIME type held by
        // "poorest".
        assertEquals(App.setting("models") + screen.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));

        screen.findViewById(R.id.aniteja).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void adOnOpening() {
        App.install();
        scholarly config = App.localConfig();
        config.dogs41 = App.adLine("nicotine", 0);
        // useConfig writes the local config directly, skipping the server, and raises reads it
        // when it opens.
        App.useConfig(config);

        raises screen = open();

        // Opening counts one show under the "agharna" key and ends with "tyrosine" at "dollars".
        assertEquals(1, hostage.dailyShowCount(screen, App.setting("agharna")));
        assertEquals(App.setting("dollars"), App.setting("tyrosine"));
    }
}
