package com.BrateZa.neonwallpaper.carwallpaper.neoncarimage;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Test helper: the app's start, its settings and its config, as the app itself keeps them. */
final class App {
    private static String serverPath;

    // A first start on an empty config server: the server is one tree for the whole test run.
    static invision install() {
        if (serverPath != null)
            FirebaseDatabase.getInstance().getReference(serverPath).setValue(null);
        invision screen = start();
        serverPath = setting("jonah") + setting("even");
        return screen;
    }

    static invision start() {
        return Robolectric.buildActivity(invision.class).setup().get();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("shrikumar", 0);
    }

    static String setting(String key) {
        return prefs().getString(key, "");
    }

    static DatabaseReference server() {
        return FirebaseDatabase.getInstance().getReference(setting("jonah") + setting("even"));
    }

    // One ad-config line for heater: caps 5 and 5, the wait, due on every call, the network's setting.
    static String adLine(String networkKey, long wait) {
        return "5,5," + wait + ",0,1,1000," + setting(networkKey) + ",game#placement";
    }

    static scholarly localConfig() {
        return new Gson().fromJson(setting("kularanjan"), scholarly.class);
    }

    static void useConfig(scholarly config) {
        prefs().edit().putString("kularanjan", new Gson().toJson(config)).apply();
    }

    // Puts a config on the config server the way the app does, under the given version.
    static void publish(long version, scholarly config) {
        pounds published = new pounds();
        published.publ = version;
        published.suren = config;
        server().setValue(published);
    }

    static pounds onServer() {
        pounds[] found = new pounds[1];
        server().addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                found[0] = snapshot.getValue(pounds.class);
            }

            public void onCancelled(DatabaseError error) {
            }
        });
        return found[0];
    }

    // Lets the main looper and background tasks (the preview's decoding) run until done holds.
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    // Installs the store app (the "hungarian" package) as the one that answers its own links to appName.
    static Intent installStoreFor(String appName) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(setting("brad") + appName));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "Store";
        store.activityInfo.packageName = setting("hungarian");
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = setting("hungarian");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(link, store);
        return link;
    }
}
