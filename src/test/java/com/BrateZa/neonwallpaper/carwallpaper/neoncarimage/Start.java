/*
 * Launches invision as the launcher would, waits for the preview image to be decoded, then prints
 * the gallery's size and selected item, the labels of the three buttons, and the preview's
 * wallpaper name with its top-left colour. It asserts nothing, so it passes whatever the screen
 * shows and the output is there to be read.
 */
package com.BrateZa.neonwallpaper.carwallpaper.neoncarimage;

import android.graphics.drawable.BitmapDrawable;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (README): Robolectric plays Android's part, launches invision as the launcher would,
 * and this prints what its main screen shows. Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws InterruptedException {
        invision screen = Robolectric.buildActivity(invision.class).setup().get();
        ImageView preview = screen.findViewById(R.id.accent);
        // The preview is decoded off the main thread, so this polls up to 200 times at 10 ms,
        // about two seconds; if decoding never finishes it returns anyway and the preview prints
        // as empty.
        App.waitFor(() -> preview.getDrawable() != null);
        Gallery gallery = screen.findViewById(R.id.taxpayer);
        System.out.println("gallery: " + gallery.getCount() + " wallpapers, item "
                + gallery.getSelectedItemPosition() + " selected");
        for (int id : new int[]{R.id.bitter, R.id.tort, R.id.nonlinear})
            System.out.println("button: " + ((Button) screen.findViewById(id)).getText());
        BitmapDrawable shown = (BitmapDrawable) preview.getDrawable();
        // The name is looked up by the gallery's selected position in the weapons array, and
        // masking with 0xFFFFFF drops the alpha byte, so a pixel of 0xFF00FF00 prints as #00FF00.
        System.out.println("preview: " + (shown == null ? "empty"
                : screen.getResources().getStringArray(R.array.weapons)[gallery.getSelectedItemPosition()]
                + ", colour " + String.format("#%06X", shown.getBitmap().getPixel(0, 0) & 0xFFFFFF)));
    }
}
