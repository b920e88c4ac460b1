/*
 * A ThemeItem whose two lookups read a downloaded Theme pack: the "keyboard_preview" drawable is
 * decoded from the pack's Base64 image bytes, and the "colorSuggested" colour is parsed from the
 * pack's colour string. Any other name, or a null pack value, falls through to ThemeItem.
 */
package downloadtheme;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import com.bralerix.plugin.manager.App;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;

import theme.ThemeItem;

/**
 * A theme whose pack was downloaded from the theme server; its picture and colour come from the pack.
 */
public final class DownloadedTheme extends ThemeItem {

    private final Theme pack;

    public DownloadedTheme(String packageName, Theme pack) {
        super(packageName, pack.name);
        this.pack = pack;
    }

    @Override
    public Drawable getDrawable(String name) {
        if (!name.equals("keyboard_preview") || pack.keyboard_preview == null) {
            return super.getDrawable(name);
        }
        // Decoding runs on every call; malformed Base64 makes Base64.decode throw
        // IllegalArgumentException, and bytes that are not an image make decodeByteArray return
        // null.
        byte[] png = Base64.decode(pack.keyboard_preview, Base64.DEFAULT);
        return new BitmapDrawable(App.getContext().getResources(), BitmapFactory.decodeByteArray(png, 0, png.length));
    }

    @Override
    public int getColor(String name, int defaultColor) {
        // Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB", so "#FF8800" gives
        // 0xFFFF8800, and it throws IllegalArgumentException on an unknown string.
        return name.equals("colorSuggested") && pack.colorSuggested != null
                ? Color.parseColor(pack.colorSuggested) : super.getColor(name, defaultColor);
    }
}
