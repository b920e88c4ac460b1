package android.app.wallpaper;

/**
 * A type of SDK 36 that Robolectric's wallpaper shadow names; the SDK 35 host lacks it.
 */
public final class WallpaperDescription {
}
