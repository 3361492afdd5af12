/*
 * Drives invision, the main screen: the settings and default config stored on first start, syncing
 * with the Firebase config server by version, the gallery preview, the set-wallpaper, save and
 * share buttons, and the ad reached through gallery views. App.install clears the server tree that
 * the previous test left, so each test begins from an empty server. Expected values are read from
 * the app's own stored settings through App.setting.
 */
package com.BrateZa.neonwallpaper.carwallpaper.neoncarimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class invisionTest {
    /**
     * Takes the centre pixel so a decoded resource can be compared with what the app produced,
     * whatever the image's size.
     */
    private static int colourOf(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /**
     * Maps a gallery position to its name in the weapons array, then to a resource identifier of
     * the type held by "paranoid", and decodes it to get the reference colour.
     */
    private static int colourOfWallpaper(invision screen, int position) {
        String name = screen.getResources().getStringArray(R.array.weapons)[position];
        return colourOf(BitmapFactory.decodeResource(screen.getResources(),
                screen.getResources().getIdentifier(name, App.setting("paranoid"), screen.getPackageName())));
    }

    /**
     * The saved file name is the concatenation of "shack", "phrase", the wallpaper's name,
     * "kansas" and "disclaims".
     */
    private static String savedName(invision screen, int position) {
        return App.setting("shack") + App.setting("phrase") + screen.getResources().getStringArray(R.array.weapons)[position]
                + App.setting("kansas") + App.setting("disclaims");
    }

    /**
     * Takes the next started activity, checks that it is spank, and builds spank from that intent
     * so its texts can be read.
     */
    private static spank openedResultScreen(invision screen) {
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(spank.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(spank.class, opened).setup().get();
    }

    @Test
    public void startLoadsSettingsStoresDefaultConfigAndFillsGallery() {
        invision screen = App.install();

        // "surprise" holds the default config's version; install stores that version under "heart"
        // and the default config under "kularanjan".
        long version = Long.parseLong(App.setting("surprise"));
        assertEquals(App.setting("regulators"), App.setting("tyrosine"));
        assertEquals(version, App.prefs().getLong("heart", 0));
        scholarly config = App.localConfig();
        assertEquals(App.setting("interfaces"), config.depth);
        assertEquals(Long.parseLong(App.setting("clearwater")), config.wiring);
        assertEquals("", config.dogs21);
        // Each of the five ad keys gets a cap from 1 up to the version, both ends included; a
        // version of 10, for example, allows 1 to 10.
        for (String key : new String[]{"tarot", "preteen", "syon", "vatican", "agharna"}) {
            long cap = App.prefs().getLong("incomes" + App.setting(key), 0);
            assertTrue(cap >= 1 && cap <= version);
        }
        Gallery gallery = screen.findViewById(R.id.taxpayer);
        assertEquals(screen.getResources().getStringArray(R.array.weapons).length, gallery.getCount());
        // Without this check, an empty weapons array with an empty gallery would pass the equality
        // above.
        assertTrue(gallery.getCount() > 0);
    }

    @Test
    public void emptyConfigServerGetsTheDefaultConfig() {
        App.install();

        // On an empty server, install publishes the default config under the "surprise" version,
        // with "michael" taken from "royals".
        pounds published = App.onServer();
        assertEquals(Long.parseLong(App.setting("surprise")), published.publ);
        assertEquals(App.setting("interfaces"), published.suren.depth);
        assertEquals(App.setting("royals"), published.suren.michael);
    }

    @Test
    public void newerServerConfigReplacesLocalAndStartsItsAds() {
        App.install();
        scholarly config = App.localConfig();
        // Both lines are due on every call and wait 0 ms, so the launch ad shows at once, and
        // dogs22 makes an ad preload.
        config.dogs21 = App.adLine("nicotine", 0);
        config.dogs22 = App.adLine("nicotine", 0);
        App.publish(7, config);

        // The start reads version 7 from the server, stores it and its config, and runs the launch
        // ad: one show under "tarot", "tyrosine" set to "dollars", and hostage.gibbs loaded.
        invision screen = App.start();

        assertEquals(7, App.prefs().getLong("heart", 0));
        assertEquals(config.dogs21, App.localConfig().dogs21);
        assertEquals(App.setting("dollars"), App.setting("tyrosine"));
        assertEquals(1, hostage.dailyShowCount(screen, App.setting("tarot")));
        assertTrue(hostage.gibbs.isLoaded());
    }

    @Test
    public void configSyncRules() {
        App.install();
        long version = Long.parseLong(App.setting("surprise"));
        scholarly config = App.localConfig();
        config.michael = "from the server";

        // The same version keeps the local config; so does 999 while the local one is not older.
        App.publish(version, config);
        // Each start reads the server again, and "michael" shows whether the server's config was
        // taken.
        App.start();
        assertEquals(App.setting("royals"), App.localConfig().michael);
        App.publish(999, config);
        App.start();
        assertEquals(App.setting("royals"), App.localConfig().michael);

        // A draw above wiring turns the ads off.
        config.wiring = 0;
        App.publish(8, config);
        App.start();
        assertEquals("from the server", App.localConfig().michael);
        assertFalse(App.prefs().getBoolean("enquiries", true));

        // depth equal to the kazaa setting turns the error toasts on.
        config.wiring = version;
        // With wiring back at the version and depth equal to "kazaa", both "repaired" and
        // "enquiries" end up true.
        config.depth = App.setting("kazaa");
        App.publish(9, config);
        App.start();
        assertTrue(App.prefs().getBoolean("repaired", false));
        assertTrue(App.prefs().getBoolean("enquiries", false));
    }

    @Test
    public void choosingAnItemShowsItsImage() throws InterruptedException {
        invision screen = App.install();
        Gallery gallery = screen.findViewById(R.id.taxpayer);
        ImageView preview = screen.findViewById(R.id.accent);

        // Selecting item 1 starts a background decode. The poll waits until the preview's centre
        // matches item 1's resource, and the assert after it fails if two seconds pass first.
        gallery.setSelection(1);
        int expected = colourOfWallpaper(screen, 1);
        App.waitFor(() -> preview.getDrawable() != null
                && colourOf(((BitmapDrawable) preview.getDrawable()).getBitmap()) == expected);

        assertEquals(expected, colourOf(((BitmapDrawable) preview.getDrawable()).getBitmap()));
    }

    @Test
    public void setAsWallpaperSetsItAndOpensResult() {
        invision screen = App.install();

        // The selection is still item 0, so that wallpaper becomes the system wallpaper, and spank
        // opens with the "werner" text.
        screen.findViewById(R.id.bitter).performClick();

        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(screen)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(colourOfWallpaper(screen, 0), colourOf(wallpaper));
        spank result = openedResultScreen(screen);
        assertEquals(App.setting("werner"), ((TextView) result.findViewById(R.id.trash)).getText().toString());
    }

    @Test
    public void saveWithPermissionCopiesIntoDownloadsAndRegistersIt() {
        invision screen = App.install();
        // Granting the permission before the click makes the save happen at once, without a
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        screen.findViewById(R.id.tort).performClick();

        // The path is the public Downloads folder, then "banbihari", then the saved name.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .getAbsolutePath() + App.setting("banbihari") + savedName(screen, 0));
        assertTrue(saved.length() > 0);
        ShadowContentResolver.InsertStatement row =
                shadowOf(screen.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.getUri());
        assertEquals(saved.getAbsolutePath(), row.getContentValues().getAsString(MediaStore.MediaColumns.DATA));
        assertEquals(App.setting("takeover") + "/*", row.getContentValues().getAsString(MediaStore.MediaColumns.MIME_TYPE));
        spank result = openedResultScreen(screen);
        // spank's text is "sickness" followed by the saved file name.
        assertEquals(App.setting("sickness") + savedName(screen, 0),
                ((TextView) result.findViewById(R.id.trash)).getText().toString());
    }

    @Test
    public void saveWithoutPermissionAsksAndSavesOnceGranted() {
        invision screen = App.install();
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File saved = new File(downloads.getAbsolutePath() + App.setting("banbihari") + savedName(screen, 0));

        screen.findViewById(R.id.tort).performClick();

        // Without the permission, the click only asks for WRITE_EXTERNAL_STORAGE and writes
        // nothing.
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertTrue(java.util.Arrays.asList(request.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        assertFalse(saved.exists());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // An all-zero array means every permission was granted, since PERMISSION_GRANTED is 0, so
        // this delivery saves the file and opens spank.
        int[] granted = new int[request.requestedPermissions.length];
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        assertTrue(saved.exists());
        openedResultScreen(screen);
    }

    @Test
    public void shareSendsTheCachedPngThroughTheFileProvider() {
        invision screen = App.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        screen.findViewById(R.id.nonlinear).performClick();

        // Share opens a chooser titled "targus" around an ACTION_SEND whose content Uri has the
        // package name as its authority. The PNG behind it is cached under "markings" in the cache
        // dir and holds item 0's image.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(App.setting("targus"), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(screen.getPackageName(), shared.getAuthority());
        assertEquals("image/png", send.getType());
        File png = new File(new File(screen.getCacheDir(), App.setting("markings")),
                App.setting("takeover") + App.setting("kansas") + App.setting("sugreev"));
        assertEquals(colourOfWallpaper(screen, 0), colourOf(BitmapFactory.decodeFile(png.getPath())));
    }

    @Test
    public void galleryAdAfterEnoughViewsShowsThroughTheWaitingScreen() {
        App.install();
        scholarly config = App.localConfig();
        // The gallery line waits 2000 ms, and worksheets is set to 1.
        config.dogs22 = App.adLine("nicotine", 2000);
        config.worksheets = 1;
        App.publish(11, config);
        invision screen = App.start();
        Gallery gallery = screen.findViewById(R.id.taxpayer);
        assertTrue(hostage.gibbs.isLoaded());

        Intent waiting = null;
        // Views are requested until an ad is started for a result, up to 20 times, so the test
        // does not depend on exactly which view triggers it.
        for (int i = 0; i < 20 && waiting == null; i++) {
            gallery.getAdapter().getView(0, null, gallery);
            ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
            waiting = started == null ? null : started.intent;
        }

        assertNotNull(waiting);
        assertEquals(chahel.class.getName(), waiting.getComponent().getClassName());
        assertEquals(2000, waiting.getLongExtra("tariq", 0));
        ActivityController<chahel> wait = Robolectric.buildActivity(chahel.class, waiting).setup();
        // Exactly 2000 ms is enough for chahel to finish with RESULT_OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(wait.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(wait.get()).getResultCode());
        // Passing the result back shows the preloaded ad, which unloads hostage.gibbs and sets
        // "tyrosine" to "dollars".
        shadowOf(screen).receiveResult(waiting, Activity.RESULT_OK, null);
        assertFalse(hostage.gibbs.isLoaded());
        assertEquals(App.setting("dollars"), App.setting("tyrosine"));
    }
}
