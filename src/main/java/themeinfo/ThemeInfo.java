package themeinfo;

import android.graphics.drawable.Drawable;

import com.bralerix.plugin.manager.App;

import theme.KeyboardSettings;
import theme.ThemeItem;

/**
 * A theme the user made (DIY). It has no pack: its picture and colours are the app's own theme's.
 */
public final class ThemeInfo extends ThemeItem {

    public ThemeInfo(String packageName, String name) {
        super(packageName, name);
    }

    private static ThemeItem appTheme() {
        return KeyboardSettings.SettingsHolder.INSTANCE.findOnlineTheme(App.getContext().getPackageName());
    }

    @Override
    public Drawable getDrawable(String name) {
        return appTheme().getDrawable(name);
    }

    @Override
    public int getColor(String name, int defaultColor) {
        return appTheme().getColor(name, defaultColor);
    }
}
