/*
 * Shows a horizontal gallery of bundled wallpaper images and lets the user set the selected one as
 * wallpaper, save it to Downloads or share it, and it also runs an ad schedule. Startup decodes a
 * bundled raw settings resource into the "shrikumar" preferences, which every later step reads. It
 * then compares a cached JSON config and its version number with a Firebase Realtime Database
 * node, and downloads the server copy when the versions differ. applyConfig, showGalleryAd,
 * onResume and the gallery adapter read that cached config to decide, through hostage and the
 * limits parsed by heater, when to show or preload ads. Full-size images are decoded off the main
 * thread by ImageLoadTask, one selection at a time.
 */
package com.BrateZa.neonwallpaper.carwallpaper.neoncarimage;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Random;

public class invision extends Activity
        implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * Reference to the "publ" child of the config node, whose path is outcome plus the "even"
     * preference.
     */
    DatabaseReference governing;
    FirebaseDatabase dreamy;
    /**
     * shivesh holds the default config built from preferences; beware holds the config last parsed
     * from the cached JSON under "kularanjan".
     */
    scholarly shivesh;
    scholarly beware;
    /**
     * wandering wraps the cached config with its version; lasers receives the whole node read back
     * from the server.
     */
    pounds wandering;
    pounds lasers;

    int requisite;
    /**
     * Remembers which action waits for the storage permission answer: 1 means save, 2 means share.
     */
    int declare;
    /**
     * Random draw from 1 to wednesday, made once per launch; applyConfig turns ads off for the
     * session when it exceeds the config's wiring value. With wednesday 100 and wiring 30, draws
     * from 31 to 100 do so, about 70% of launches.
     */
    long undefined;
    /**
     * thigh is the cached config version (0 when none is cached); trishul is the server version
     * from "publ", null until the read answers.
     */
    Long thigh;
    Long trishul;
    /**
     * fertility is the default config version parsed from the "surprise" preference and is used as
     * the minimum acceptable cached version.
     */
    long present;
    long fertility;
    private ImageView chronicle;
    /**
     * Bitmap now shown in the large preview; it is recycled when the next decode replaces it.
     */
    private Bitmap grounded;
    private Gallery regiment;
    /**
     * Pending full-size decode, cleared by the task itself when it finishes.
     */
    private ImageLoadTask madrid;

    SharedPreferences ames;
    SharedPreferences.Editor bumper;
    /**
     * Thumbnail resource ids shown by the gallery; award holds the full-size ids at the same
     * positions.
     */
    private ArrayList<Integer> sarfaraz;
    private ArrayList<Integer> award;

    String drop, danger;

    String crochet, verbatim, vibrant, addresses;
    /**
     * sanatan counts onResume calls since onCreate; inserts counts gallery ads triggered from the
     * adapter.
     */
    long sanatan;
    long inserts;
    /**
     * When true, selections do not start a decode; it is left at its default of false here.
     */
    boolean robbery;
    String aryaman, dante, nishesh, gypsy, ballet, knife;
    String missionary, shelter, humanity, easily, syllabus, prachetas, defenses, starring, outcome;
    String cashiers, equal, redhat, dealership, fishermen, partial, acintya;
    String trend, divyanga, regents, sergeant, terrific;
    String invest, districts, coppermine;
    /**
     * Becomes true once the Firebase version read has answered, either with data or with an error.
     */
    boolean tremendous;
    /**
     * Upper bound for the random draws, also passed as the PNG quality in shareImage.
     */
    int wednesday;
    /**
     * Number of adapter getView calls since the last gallery ad.
     */
    int submit = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset the counters that onResume and the adapter use to time ads.
        sanatan = 0;
        inserts = 0;
        {
            // loadSettings must run before the reads below, because it writes the keys they look
            // up.
            ames = getSharedPreferences("shrikumar", 0);
            bumper = ames.edit();
            loadSettings();

            // The empty string is the default for every lookup and also the "not set" marker that
            // the JSON check below tests against.
            trend = "";
            crochet = ames.getString("chamanlal", trend);
            addresses = ames.getString("authorised", trend);
            ballet = ames.getString("officers", trend);
            humanity = ames.getString("delightful", trend);
            cashiers = ames.getString("outs", trend);
            dante = ames.getString("regulators", trend);
            redhat = ames.getString("tarot", trend);
            dealership = ames.getString("preteen", trend);
            fishermen = ames.getString("monastery", trend);
            partial = ames.getString("syon", trend);
            divyanga = ames.getString("vatican", trend);
            terrific = ames.getString("ares", trend);
            sergeant = ames.getString("agharna", trend);
            invest = ames.getString("emoticons", trend);
            outcome = ames.getString("jonah", trend);
            starring = ames.getString("dollars", trend);
            gypsy = ames.getString("accessible", trend);
            aryaman = ames.getString("kazaa", trend);
            knife = ames.getString("interfaces", trend);
            drop = ames.getString("surrounded", trend);
            danger = ames.getString("takeover", trend);
            vibrant = ames.getString("markings", trend);
            defenses = ames.getString("kansas", trend);
            districts = ames.getString("phrase", trend);
            coppermine = ames.getString("chloe", trend);
            equal = ames.getString("banbihari", trend);
            acintya = ames.getString("sugreev", trend);
            syllabus = ames.getString("disclaims", trend);
            shelter = ames.getString("wins", trend);
            regents = ames.getString("borrowers", trend);
            verbatim = ames.getString("diluted", trend);
            addresses = ames.getString("authorised", trend);
            nishesh = ames.getString("thanked", trend);
            easily = ames.getString("paranoid", trend);
            missionary = ames.getString("targus", trend);

            // If "surprise" is missing, the default is crochet. If that value is empty or not
            // numeric, Long.parseLong throws NumberFormatException and creation fails.
            fertility = Long.parseLong(ames.getString("surprise", crochet));
            present = Long.parseLong(ames.getString("coco", crochet));
            // Same setting as an int. It must be positive, because Random.nextInt throws
            // IllegalArgumentException for a bound of zero or less.
            wednesday = (Integer.parseInt(ames.getString("surprise", crochet)));

            try {
                PackageManager manager = this.getPackageManager();
                PackageInfo info = manager.getPackageInfo(
                        this.getPackageName(), 0);
                int versionCode = info.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            submit = 0;
            hostage.init(this);
            Random generator = new Random();
            // 1 + nextInt(n) yields 1 to n inclusive. For n = 100 the result is 1 to 100.
            undefined = 1 + generator.nextInt(wednesday);

            bumper = ames.edit();
            bumper.putString("tyrosine", dante);
            // "exits" counts launches, while the three counters below are reset on every launch,
            // so they are per-session.
            bumper.putLong("exits", 1 + ames.getLong("exits", 0));
            bumper.putLong("gannett", 0);
            bumper.putLong("algebraic", 0);
            bumper.putLong("specialty", 0);
            {
                // Each placement name gets its own random value from 1 to wednesday, stored under
                // "incomes" plus that name.
                Random igen = new Random();
                int incomervn = 1 + igen.nextInt(wednesday);
                bumper.putLong("incomes" + humanity, incomervn);

                Random igen2 = new Random();
                int incomevsv = 1 + igen2.nextInt(wednesday);
                bumper.putLong("incomes" + cashiers, incomevsv);

                Random igen3 = new Random();
                int incomeaes = 1 + igen3.nextInt(wednesday);
                bumper.putLong("incomes" + redhat, incomeaes);

                Random igen4 = new Random();
                int incomeacn = 1 + igen4.nextInt(wednesday);
                bumper.putLong("incomes" + dealership, incomeacn);

                Random igen5 = new Random();
                int incomewfs = 1 + igen5.nextInt(wednesday);
                bumper.putLong("incomes" + partial, incomewfs);

                Random igen6 = new Random();
                int incomeosa = 1 + igen6.nextInt(wednesday);
                bumper.putLong("incomes" + divyanga, incomeosa);

                Random igen7 = new Random();
                int income1us = 1 + igen7.nextInt(wednesday);
                bumper.putLong("incomes" + sergeant, income1us);

                Random igen8 = new Random();
                int incomeaj1 = 1 + igen8.nextInt(wednesday);
                bumper.putLong("incomes" + invest, incomeaj1);
            }

            // Ads start enabled on each launch; applyConfig may clear "enquiries". "repaired"
            // stays false until a config's depth matches aryaman.
            bumper.putBoolean("enquiries", true);
            bumper.putBoolean("repaired", false);
            bumper.putString("attendance", ames.getString("democrat", trend));
            bumper.apply();

            // apply() updates the in-memory preferences at once, so later reads already see the
            // values just written.
            ames = getSharedPreferences("shrikumar", 0);

            {
                // The gallery is built before any config is applied; its adapter reads the cached
                // config on every getView.
                setUpViews();
                Gson gson = new Gson();
                // An empty string means no config has been cached yet.
                String json = ames.getString("kularanjan", trend);

                wandering = new pounds();

                thigh = (long) 0;
                if (!json.equals(trend)) {
                    wandering.suren = gson.fromJson(json, scholarly.class);
                    thigh = ames.getLong("heart", 0);
                    wandering.publ = thigh;

                }

                // With no cache, store the default config locally and treat the default version as
                // the cached one.
                if (thigh == 0) {

                    storeDefaultConfig();
                    thigh = fertility;

                }

                // Firebase is consulted only when a network is connected and Play services are
                // present. Every other path falls back to the cached config, and only if its
                // version is at least the default.
                if (isNetworkConnected()) {
                    try {
                        if (isPlayServicesAvailable(this)) {
                            tremendous = false;
                            trishul = null;

                            dreamy = FirebaseDatabase.getInstance();
                            governing = dreamy.getReference(outcome + ames.getString("even", trend)).child("publ");

                            // Reads only the version number first; the full config is fetched only
                            // when that version differs from the cached one.
                            dreamy.getReference(outcome + ames.getString("even", trend)).child("publ").addListenerForSingleValueEvent(
                                    new ValueEventListener() {
                                        @Override
                                        public void onDataChange(DataSnapshot snapshot) {
                                            tremendous = true;
                                            trishul = snapshot.getValue(Long.class);
                                            // No version on the server: write the default config
                                            // there and proceed as if the server held the default
                                            // version.
                                            if (trishul == null) {
                                                writeDefaultConfigToServer();
                                                trishul = new Long(fertility);
                                            }

                                            // Equal versions mean the cache is current, so it is
                                            // applied without another download.
                                            if (trishul.equals(thigh)) {
                                                applyConfig();
                                            } else {
                                                // A server version of 999 keeps the local cache when
                                                // it is at least the default. For example, with
                                                // fertility 3, a cached version 5 is applied and a
                                                // cached version 2 triggers a download.
                                                if (trishul == 999) {
                                                    if (thigh >= fertility) {

                                                        applyConfig();
                                                    } else {
                                                        loadServerConfig();
                                                    }
                                                } else {
                                                    loadServerConfig();
                                                }
                                            }
                                        }

                                        @Override
                                        public void onCancelled(DatabaseError firebaseError) {
                                            tremendous = true;
                                            // Error toasts appear only after a config has set the
                                            // "repaired" flag.
                                            if (getSharedPreferences("shrikumar", 0).getBoolean("repaired", false) == true) {
                                                Toast.makeText(invision.this, firebaseError.getMessage(), Toast.LENGTH_LONG).show();
                                            }

                                            // On a failed read, the cache is used only when its
                                            // version is not below the default.
                                            if (thigh >= fertility) {
                                                applyConfig();
                                            }
                                        }

                                    });
                        } else {

                            if (getSharedPreferences("shrikumar", 0).getBoolean("repaired", false) == true) {
                                Toast.makeText(invision.this, "arrow", Toast.LENGTH_LONG).show();
                            }

                            if (thigh >= fertility) {
                                applyConfig();
                            }
                        }
                    } catch (Exception e) {
                        if (getSharedPreferences("shrikumar", 0).getBoolean("repaired", false) == true) {
                            Toast.makeText(invision.this, e.getMessage(), Toast.LENGTH_LONG).show();
                        }

                        if (thigh >= fertility) {
                            applyConfig();
                        }
                    }

                } else {

                    if (thigh >= fertility) {
                        applyConfig();
                    }

                }
            }

        }


    }

    /**
     * The answer arrives in onRequestPermissionsResult, which uses declare to resume the pending
     * save or share.
     */
    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                requisite);

    }

    /**
     * Builds the same default config as storeDefaultConfig and writes it, wrapped with version
     * fertility, over the whole node that "publ" belongs to. It is called only from the version
     * callback, after dreamy has been assigned.
     */
    private void writeDefaultConfigToServer() {


        shivesh = new scholarly();

        // Each numeric field needs a numeric preference, or Long.parseLong throws.
        shivesh.wiring = (Long.parseLong(ames.getString("clearwater", trend)));
        shivesh.cumfiesta = 0;
        shivesh.worksheets = (Long.parseLong(ames.getString("success", trend)));
        shivesh.urjita = (Long.parseLong(ames.getString("atkinson", trend)));
        shivesh.smiled = (Long.parseLong(ames.getString("trailer", trend)));
        shivesh.climax = ames.getString("square", trend);
        shivesh.bovine = ames.getString("assigns", trend);
        shivesh.michael = ames.getString("royals", trend);
        shivesh.depth = knife;

        // The eight dogs fields hold per-placement ad settings; the default leaves them all empty.
        shivesh.dogs11 = trend;
        shivesh.dogs12 = trend;
        shivesh.dogs21 = trend;
        shivesh.dogs22 = trend;
        shivesh.dogs31 = trend;
        shivesh.dogs32 = trend;
        shivesh.dogs41 = trend;
        shivesh.dogs42 = trend;

        pounds pounds = new pounds();
        pounds.publ = fertility;
        pounds.suren = shivesh;

        dreamy.getReference(outcome + ames.getString("even", trend)).setValue(pounds);

    }

    /**
     * Builds the default config from preferences and caches it as JSON with version fertility. Its
     * field values must stay in step with writeDefaultConfigToServer so that both copies agree.
     */
    private void storeDefaultConfig() {


        shivesh = new scholarly();

        shivesh.wiring = (Long.parseLong(ames.getString("clearwater", trend)));
        shivesh.cumfiesta = 0;
        shivesh.worksheets = (Long.parseLong(ames.getString("success", trend)));
        shivesh.urjita = (Long.parseLong(ames.getString("atkinson", trend)));
        shivesh.smiled = (Long.parseLong(ames.getString("trailer", trend)));
        shivesh.climax = ames.getString("square", trend);
        shivesh.bovine = ames.getString("assigns", trend);
        shivesh.michael = ames.getString("royals", trend);
        shivesh.depth = knife;

        shivesh.dogs11 = trend;
        shivesh.dogs12 = trend;
        shivesh.dogs21 = trend;
        shivesh.dogs22 = trend;
        shivesh.dogs31 = trend;
        shivesh.dogs32 = trend;
        shivesh.dogs41 = trend;
        shivesh.dogs42 = trend;


        Gson gson = new Gson();
        String json = gson.toJson(shivesh);
        bumper.putLong("heart", fertility);
        bumper.putString("kularanjan", json);
        bumper.apply();

        ames = getSharedPreferences("shrikumar", 0);

    }

    /**
     * Downloads the whole config node, caches its config as JSON and its version under "heart",
     * then applies it. A node that reads back as null leaves the cache unchanged and applies
     * nothing.
     */
    private void loadServerConfig() {

        dreamy.getReference(outcome + ames.getString("even", trend))
                .addListenerForSingleValueEvent(
                        new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot snapshot) {
                                lasers = null;

                                lasers = snapshot.getValue(pounds.class);

                                if (lasers == null) {
                                } else {


                                    bumper = ames.edit();
                                    Gson gson = new Gson();
                                    String json = gson.toJson(lasers.suren);
                                    bumper.putString("kularanjan", json);
                                    bumper.putLong("heart", lasers.publ);
                                    bumper.apply();

                                    ames = getSharedPreferences("shrikumar", 0);

                                    applyConfig();
                                }
                            }

                            @Override
                            public void onCancelled(DatabaseError firebaseError) {

                                // Unlike the other error paths, this toast is shown whatever the
                                // "repaired" flag holds.
                                Toast.makeText(invision.this, "grown", Toast.LENGTH_LONG).show();
                            }

                        });
    }

    /**
     * Reads the cached config and acts on two placements: redhat (settings in dogs21) may show an
     * ad right away, while dealership (settings in dogs22) is only preloaded for later.
     */
    private void applyConfig() {


        Gson gsons = new Gson();
        beware = gsons.fromJson(ames.getString("kularanjan", trend), scholarly.class);

        // Applies the per-launch draw: the larger wiring is, the more launches keep ads on.
        if (undefined > beware.wiring) {
            bumper.putBoolean("enquiries", false);
            bumper.apply();
            ames = getSharedPreferences("shrikumar", 0);
        }

        // A depth equal to aryaman sets "repaired", which turns on error toasts, and skips both ad
        // placements.
        if (beware.depth.equals(aryaman)) {
            bumper.putBoolean("repaired", true);
            bumper.apply();
            ames = getSharedPreferences("shrikumar", 0);
        } else {
            // Null settings are replaced with an empty string before heater parses them.
            if (beware.dogs21 == null) {
                beware.dogs21 = "";
            }

            heater heater = new heater(beware.dogs21);

            // The gates run in order: daily shows under the cap, daily clicks under the cap,
            // "kauai" below 1, and ads enabled for this session. Then isAdDue decides from the CTR
            // settings and the daily ad limit.
            if (hostage.dailyShowCount(this, redhat) < heater.maxShowsPerDay) {
                if (hostage.dailyClickCount(this, redhat) < heater.maxClicksPerDay) {
                    if (ames.getLong("kauai", 0) < 1) {
                        if (ames.getBoolean("enquiries", false) == true) {


                            if (hostage.isAdDue(this, redhat, heater.minCtr, heater.ctrFactor, heater.maxAdPerDay)) {
                                hostage.setAdType(heater.network);
                                hostage.loadAndShowAd(heater.adUnit, this, heater.waitTime, redhat);
                            }

                        }
                    }
                }
            }
            {
                if (beware.dogs22 == null) {
                    beware.dogs22 = "";
                }

                // The dealership ad passes the same gates but skips isAdDue; it is preloaded so
                // that showGalleryAd and onResume can show it without waiting.
                heater = new heater(beware.dogs22);

                if (hostage.dailyShowCount(this, dealership) < heater.maxShowsPerDay) {
                    if (hostage.dailyClickCount(this, dealership) < heater.maxClicksPerDay) {
                        if (ames.getLong("kauai", 0) < 1) {
                            if (ames.getBoolean("enquiries", false) == true) {

                                hostage.setAdType(heater.network);
                                hostage.preloadAd(heater.adUnit, this, dealership);

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks only the write permission; save and share both rely on this one check.
     */
    public boolean hasStoragePermission() {
        int permissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean result = false;
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            result = true;
        }
        return result;
    }

    /**
     * Static setters that ImageLoadTask uses to update the activity's bitmap and pending-task
     * fields.
     */
    static void setBitmap(invision invisible, Bitmap value) {
        invisible.grounded = value;
    }

    static void setLoadTask(invision invisible, ImageLoadTask value) {
        invisible.madrid = value;
    }

    /**
     * Streams the full-size raw resource at the gallery position into the system wallpaper. On
     * IOException it only logs, and the result screen is not opened.
     */
    private void setAsWallpaper(int position) {
        try {
            InputStream stream = getResources().openRawResource(award.get(position));

            setWallpaper(stream);
            stream.close();

            setResult(RESULT_OK);
            showSetResult();

        } catch (IOException e) {
            Log.e("tribunal", e.getMessage());
        }
    }


    /**
     * Re-reads the cached config on each call, so the latest downloaded version is used. It shows
     * only an ad that is already preloaded and never starts a load itself.
     */
    private void showGalleryAd() {

        {
            beware = new Gson().fromJson(ames.getString("kularanjan", trend), scholarly.class);
            if (beware.dogs22 == null) {
                beware.dogs22 = "";
            }

            heater heater = new heater(beware.dogs22);

            if (hostage.dailyShowCount(this, dealership) < heater.maxShowsPerDay) {
                if (hostage.dailyClickCount(this, dealership) < heater.maxClicksPerDay) {
                    if (ames.getLong("kauai", 0) < 1) {
                        if (ames.getBoolean("enquiries", false) == true) {

                            if (hostage.isAdDue(this, dealership, heater.minCtr, heater.ctrFactor, heater.maxAdPerDay)) {
                                if (hostage.isPreloadedAdReady(this)) {
                                    hostage.showPreloadedAd(this, heater.waitTime, dealership);
                                }

                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Resolves each name in the two string arrays to a resource id of type easily and skips names
     * that resolve to 0. Positions in award and sarfaraz line up only when every name in both
     * arrays resolves.
     */
    private void collectImageIds(Resources res, String packageName, int pics, int presets) {
        // Populate list with our static images.
        String[] extras = res.getStringArray(pics);


        for (String extra : extras) {
            int resId = res.getIdentifier(extra, easily, packageName);
            if (resId != 0) {
                award.add(resId);
            }
        }
        // Collect the thumbnail images.
        String[] thumbs = res.getStringArray(presets);

        for (String thumb : thumbs) {
            int resId = res.getIdentifier(thumb, easily, packageName);
            if (resId != 0) {
                sarfaraz.add(resId);
            }
        }
    }

    private void loadImageIds() {
        // Only the starting capacity; both lists grow if the arrays hold more names.
        final int size = 24;
        sarfaraz = new ArrayList<Integer>(size);
        award = new ArrayList<Integer>(size);
        collectImageIds(getResources(), getApplication().getPackageName(), R.array.weapons, R.array.birmingham);
    }

    /**
     * Records a completed wallpaper set. gannett is reset each launch and so counts per session,
     * while agile keeps growing; then the result screen opens.
     */
    public void showSetResult() {
        bumper = ames.edit();
        bumper.putString("currents", ames.getString("werner", trend));
        bumper.putLong("gannett", 1 + ames.getLong("gannett", 0));
        bumper.putLong("agile", 1 + ames.getLong("agile", 0));
        bumper.apply();
        ames = getSharedPreferences("shrikumar", 0);

        startActivity(new Intent(invision.this, spank.class));
    }

    public void showSaveResult() {

        bumper = ames.edit();
        // prachetas is set by saveImage, so saveImage must run before this method.
        bumper.putString("currents", ames.getString("sickness", trend) + ames.getString("shack", trend) + districts + prachetas + defenses + syllabus);
        bumper.putLong("algebraic", 1 + ames.getLong("algebraic", 0));
        bumper.putLong("movements", 1 + ames.getLong("movements", 0));
        bumper.apply();
        ames = getSharedPreferences("shrikumar", 0);

        startActivity(new Intent(invision.this, spank.class));
    }

    /**
     * bitter sets the wallpaper, tort saves and nonlinear shares the selected image. On Android 6
     * and later, a missing storage permission stores the action in declare and asks first; older
     * versions grant storage at install time.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bitter:
                setAsWallpaper(regiment.getSelectedItemPosition());
                break;
            case R.id.tort:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {
                        if (saveImage(regiment.getSelectedItemPosition()))
                            showSaveResult();
                    } else {

                        declare = 1;
                        requestStoragePermission();

                    }
                } else {

                    if (saveImage(regiment.getSelectedItemPosition()))
                        showSaveResult();

                }
                break;
            case R.id.nonlinear:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {
                        shareImage(regiment.getSelectedItemPosition());
                    } else {

                        declare = 2;
                        requestStoragePermission();

                    }
                } else {
                    shareImage(regiment.getSelectedItemPosition());
                }
                break;
        }
    }

    /**
     * Decodes the full-size image and writes it as a PNG into the cache subfolder named by
     * vibrant, then offers it through a FileProvider content URI. If writing fails, it returns
     * without sharing.
     */
    private void shareImage(int datePosition) {


        InputStream raw = getResources().openRawResource(award.get(datePosition));
        Bitmap decodedBitmap = BitmapFactory.decodeStream(raw);
        try {
            raw.close();

            File cachePath = new File(getCacheDir(), vibrant);
            cachePath.mkdirs();

            // The path is built by string concatenation, with equal as the separator between
            // folder and file name. The file name must match the one passed to getUriForFile
            // below.
            FileOutputStream stream = new FileOutputStream(cachePath + equal + danger + defenses + acintya);
            // PNG is lossless, so Bitmap.compress ignores the quality value here.
            decodedBitmap.compress(Bitmap.CompressFormat.PNG, wednesday, stream);

            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        File imagePath = new File(getCacheDir(), vibrant);
        // The authority must match the FileProvider declared for the app, and the file must lie
        // inside one of its configured paths.
        Uri contentUri = FileProvider.getUriForFile(invision.this, "com.BrateZa.neonwallpaper.carwallpaper.neoncarimage", new File(imagePath, danger + defenses + acintya));
        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app to read this file
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));

            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);

            startActivity(Intent.createChooser(shareIntent, missionary));
        }

    }

    /**
     * Releases ad resources and cancels any decode still running, so it cannot touch views after
     * the activity is gone.
     */
    protected void onDestroy() {
        hostage.releaseAds(this);

        super.onDestroy();

        if (madrid != null && madrid.getStatus() != AsyncTask.Status.FINISHED) {
            madrid.cancel(true);
            madrid = null;
        }

    }

    /**
     * Decodes one full-size image by gallery position in the background and puts it in the
     * preview.
     */
    class ImageLoadTask extends AsyncTask<Integer, Void, Bitmap> {

        invision jaafar;
        BitmapFactory.Options zebra;

        ImageLoadTask(invision inlove) {
            jaafar = inlove;

            zebra = new BitmapFactory.Options();
            // Full 32-bit colour without dithering during decode.
            zebra.inDither = false;
            zebra.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        /**
         * requestCancelDecode asks BitmapFactory to abort a decode in progress; cancel(true) then
         * marks the task cancelled.
         */
        void cancelDecode() {
            zebra.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            if (isCancelled()) {
                return null;
            }
            try {
                return BitmapFactory.decodeResource(jaafar.getResources(),
                        jaafar.award.get(params[0]), zebra);
            } catch (OutOfMemoryError e) {

                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            if (result == null) {
                return;
            }

            // A bitmap decoded for a superseded selection is recycled instead of shown, so a stale
            // image never replaces a newer one.
            if (isCancelled() || zebra.mCancel) {
                result.recycle();
                return;
            }

            // The old bitmap is recycled right before the view receives the new one, on the same
            // UI thread.
            if (jaafar.grounded != null) {
                jaafar.grounded.recycle();
            }

            ImageView view = jaafar.chronicle;

            view.setImageBitmap(result);
            invision.setBitmap(jaafar, result);

            Drawable drawable = view.getDrawable();
            // Filtering and dithering smooth the image when the view scales it.
            drawable.setFilterBitmap(true);
            drawable.setDither(true);
            view.postInvalidate();


            invision.setLoadTask(jaafar, null);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {

        // Cancels the earlier decode, so only the latest selection ends up in the preview.
        if (madrid != null && madrid.getStatus() != AsyncTask.Status.FINISHED) {
            madrid.cancelDecode();
        }
        if (robbery == false) {

            madrid = (ImageLoadTask) new ImageLoadTask(this).execute(position);
        }

    }

    public void onNothingSelected(AdapterView<?> arg0) {
    }

    /**
     * The first resume comes right after onCreate and does nothing. From the second resume on, it
     * makes sure a dealership ad is preloaded, subject to the same caps and flags as applyConfig.
     */
    @Override
    protected void onResume() {
        super.onResume();

        ames = getSharedPreferences("shrikumar", 0);
        sanatan = sanatan + 1;
        {

            ames.getString("tyrosine", trend).equals(ballet);

            if (sanatan > 1) {

                boolean truing = false;
                if (sanatan == 2) {
                    String tyrosine = ames.getString("tyrosine", trend);
                    if (tyrosine.equals(gypsy)) {
                        truing = true;
                    } else {
                        truing = true;
                    }
                }

                if (sanatan > 2) {
                    truing = true;
                }
                if (truing == true) {

                    if (beware.dogs22 == null) {
                        beware.dogs22 = "";
                    }

                    heater heater = new heater(beware.dogs22);

                    if (hostage.dailyShowCount(this, dealership) < heater.maxShowsPerDay) {
                        if (hostage.dailyClickCount(this, dealership) < heater.maxClicksPerDay) {
                            if (ames.getLong("kauai", 0) < 1) {
                                if (ames.getBoolean("enquiries", false) == true) {
                                    if (hostage.isPreloadedAdReady(this)) {
                                        // A ready ad preloaded for another placement is released
                                        // and replaced with one for dealership.
                                        if (hostage.attending.equals(dealership) == true) {

                                        } else {
                                            hostage.releaseAds(this);
                                            hostage.setAdType(heater.network);
                                            hostage.preloadAd(heater.adUnit, this, dealership);
                                        }
                                    } else {
                                        hostage.setAdType(heater.network);
                                        hostage.preloadAd(heater.adUnit, this, dealership);
                                    }

                                }
                            }
                        }
                    }
                }
                if (truing == false) {
                    this.finish();
                }
            }
        }

    }

    /**
     * Adapter over the thumbnail list. Every getView call also advances the counter that decides
     * when a gallery ad is shown.
     */
    private class ImageAdapter extends BaseAdapter {

        invision jaafar;
        private LayoutInflater pharmacies;


        ImageAdapter(invision alove) {

            jaafar = alove;
            // jaafar is the activity passed in from setUpViews, the same object this inner class's
            // unqualified fields belong to.
            pharmacies = jaafar.getLayoutInflater();
        }

        public int getCount() {
            return jaafar.sarfaraz.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {

            {

                // submit counts views handed to the gallery, including rebinds while scrolling.
                submit = submit + 1;
                beware = new Gson().fromJson(ames.getString("kularanjan", trend), scholarly.class);
                if (beware == null) {
                } else {
                    // The first ad needs submit - 5 to exceed worksheets; with worksheets 10, that
                    // is the 16th call. Later ads need submit to exceed urjita; with urjita 20,
                    // that is the 21st call after the previous ad.
                    if (inserts == 0) {

                        if ((jaafar.submit - 5) > beware.worksheets) {
                            jaafar.showGalleryAd();
                            jaafar.submit = 0;
                            inserts = inserts + 1;

                        }
                    } else {

                        if (jaafar.submit > beware.urjita) {
                            jaafar.showGalleryAd();
                            jaafar.submit = 0;
                            inserts = inserts + 1;

                        }
                    }
                }
            }
            ImageView picture;
            // Reuses a recycled view when the gallery supplies one, and inflates only otherwise.
            if (convertView == null) {
                picture = (ImageView) pharmacies.inflate(
                        R.layout.pins, parent, false);
            } else {
                picture = (ImageView) convertView;
            }

            int photo = jaafar.sarfaraz.get(position);
            picture.setImageResource(photo);

            Drawable drawable = picture.getDrawable();

            if (drawable != null) {
                drawable.setDither(true);
            } else {

                Log.e("newton", String.format("rows", photo, position));
            }

            return picture;
        }
    }

    /**
     * Only the first result, the write permission, is checked; declare then picks the save or the
     * share that was waiting.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // If request is cancelled, the result arrays are empty.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            if (declare == 1) {

                if (saveImage(regiment.getSelectedItemPosition()))
                    showSaveResult();
            }
            if (declare == 2) {
                shareImage(regiment.getSelectedItemPosition());
            }
        }

    }

    /**
     * Forwards activity results to the ad helper, which may need them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        hostage.onAdActivityResult(requestCode, resultCode, data);
    }

    /**
     * Copies the original raw resource bytes, not a re-encoded bitmap, to the Downloads folder
     * under a name built from preferences and the image's name in the weapons array. It returns
     * false on IOException, so no result screen opens.
     */
    private boolean saveImage(int datePosition) {
        Bitmap decodedBitmap = BitmapFactory.decodeStream(getResources().openRawResource(award.get(datePosition)));
        String[] showImages = getResources().getStringArray(R.array.weapons);
        // Takes the name at the gallery position, which matches only if every name in the array
        // resolved to a resource.
        prachetas = showImages[datePosition];
        String sdcard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

        String onlyPath = sdcard + equal + ames.getString("shack", trend) + districts + prachetas + defenses + syllabus;

        File sdcardFile = new File(onlyPath);
        InputStream input = getResources().openRawResource(getResources().getIdentifier(prachetas, easily, getPackageName()));

        try {
            copyToFile(input, sdcardFile);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;


    }

    /**
     * Creates the parent folders, overwrites any existing file and copies in 1 KB chunks until
     * read returns 0 or less. Both streams are closed even on failure, and the media store entry
     * is added only after a successful copy.
     */
    public void copyToFile(InputStream in, File outFile) throws IOException {

        outFile.getParentFile().mkdirs();
        outFile.createNewFile();
        OutputStream out = new FileOutputStream(outFile, false);
        try {
            byte[] buf = new byte[1024];
            int len;


            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } finally {
            in.close();

            out.close();
        }


        addToMediaStore(outFile);


    }

    /**
     * Registers the saved file as an image in the media store. The column names and the MIME
     * prefix come from preferences, and the added-time column receives the current time in
     * milliseconds.
     */
    private void addToMediaStore(File outFile) {
        ContentValues image = new ContentValues();


        image.put(districts + shelter, outFile.getAbsolutePath());
        image.put(verbatim, danger + "/*");
        image.put(regents, System.currentTimeMillis());

        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
    }

    /**
     * Returns false only when the path is missing and mkdirs fails; an existing path counts as
     * success.
     */
    public static boolean makeDirs(String path) {
        File dir = new File(path);
        boolean sailing = true;

        if (!dir.exists()) {
            boolean result = dir.mkdirs();

            if (!result) {

                Log.e("austria :: ", "commence");
                sailing = false;

            }
        }
        return sailing;
    }

    public boolean isPlayServicesAvailable(Context context) {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int resultCode = availability.isGooglePlayServicesAvailable(context);
        return resultCode == ConnectionResult.SUCCESS;
    }

    // Decodes the bundled settings resource and stores its key/value pairs in the preferences.
    private String loadSettings() {

        BufferedReader reader = null;
        try {
            InputStream stream = getResources().openRawResource(R.raw.textures);
            reader = new BufferedReader(new InputStreamReader(stream));

            // The buffer is sized from available() and filled by a single read.
            char[] buffer = new char[stream.available()];
            reader.read(buffer);
            reader.close();
            String composite = new String(buffer);


            String elementary = "com.BrateZa.neonwallpaper.carwallpaper" + "." + "neoncar" + "image" + "google";


            String elemental = "egami" + "racnoen" + "." + "repapllaw" + "rac" + "." + "repapllaw" + "noen" + "." + "repapllaW" + "raC" + "noeN" + "." + "moc";

            // The key is the hex XOR of the two strings above, computed by estimation.
            String decisis = estimation(elementary, elemental);

            // Decodes the hex resource text with that key. Each resulting line is split on double
            // quotes, and lines with at least four parts store part 1 as the key and part 3 as the
            // value. For example, a line with the shape "k" : "v" stores v under k.
            String compositions = hariram(composite, decisis);
            bumper = ames.edit();
            int i;
            String[] string = compositions.split("\n");
            for (i = 0; i < string.length; i++) {
                String[] secondString = string[i].split("\"");
                if (secondString.length > 3) {
                    bumper.putString(secondString[1], secondString[3]);
                }
            }
            bumper.apply();
            ames = getSharedPreferences("shrikumar", 0);

        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e("ContentValues", e.getMessage());
                }
            }
        }
        // The return value is always empty; the only caller ignores it.
        return "";
    }

    /**
     * loadImageIds must run before the adapter is attached, because getCount reads the thumbnail
     * list.
     */
    private void setUpViews() {

        submit = 0;

        setContentView(R.layout.sexo);
        loadImageIds();

        setContentView(R.layout.sexo);

        regiment = (Gallery) findViewById(R.id.taxpayer);
        regiment.setAdapter(new ImageAdapter(this));
        regiment.setOnItemSelectedListener(this);
        // With fling callbacks off, selection events fire only after a fling settles, so one
        // decode runs instead of one per passing item.
        regiment.setCallbackDuringFling(false);


        findViewById(R.id.bitter).setOnClickListener(this);
        findViewById(R.id.tort).setOnClickListener(this);
        findViewById(R.id.nonlinear).setOnClickListener(this);

        chronicle = (ImageView) findViewById(R.id.accent);
    }

    /**
     * Reads str as two hex digits per character and XORs each value with the next key character.
     * The key is doubled until it is at least half as long as str, so there is one key character
     * per output character. For example, "4a" with key character 'A' (0x41) gives 0x4a ^ 0x41 =
     * 0x0b. An odd-length str makes substring throw.
     */
    private static String hariram(final String str, final String key) {
        StringBuilder decrypted = new StringBuilder();
        int j = 0;
        String tempKey = key;

        while (tempKey.length() < str.length() / 2) {
            tempKey = tempKey + tempKey;
        }

        for (int i = 0; i < str.length(); i += 2) {
            final String substring = str.substring(i, i + 2);

            final int number = Integer.parseInt(substring, 16);

            final char character = (char) number;

            final char keyCharacter = tempKey.charAt(j);

            final int decryptedNumber = character ^ keyCharacter;

            final char decryptedCharacter = Character.toString((char) decryptedNumber).charAt(0);

            j = j + 1;

            decrypted.append(decryptedCharacter);
        }

        return decrypted.toString();
    }

    /**
     * XORs each character of str with the key character at the same index, the key being repeated
     * until it is long enough. Each result is written as two hex digits, zero-padded, so 'a'
     * (0x61) with 'b' (0x62) gives "03". Results above 0xff produce more than two digits.
     */
    private static String estimation(final String str, final String key) {
        String carbohydrate = "";  // encrypted string

        String tempKey = key;
        while (tempKey.length() < str.length()) {
            tempKey = tempKey + tempKey;
        }

        for (int index = 0; index < str.length(); index = index + 1) {
            final int first = (int) str.charAt(index);
            final int second = (int) tempKey.charAt(index);
            String carbohydrateHex = Integer.toHexString(first ^ second);
            if (carbohydrateHex.length() < 2) {
                carbohydrateHex = "0" + carbohydrateHex;
            }

            if (index == 0) {
                carbohydrate = carbohydrateHex;
            } else {
                carbohydrate = carbohydrate + carbohydrateHex;
            }
        }

        return carbohydrate;
    }

    /**
     * Reports true only when an active network exists and is connected; a missing active network
     * gives false.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();
        return isConnected;
    }
}
