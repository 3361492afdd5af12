// Host gap, not the app's: Robolectric 4.18.1's ShadowWallpaperManager names this class, which
// android-all 15 lacks; without it the first touch of WallpaperManager fails.
package android.app.wallpaper;

public class WallpaperDescription {
}
