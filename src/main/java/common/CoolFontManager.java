package common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bralerix.plugin.manager.App;
import com.bralerix.zallerio.model.ZalleRioResouce;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's fonts, kept in preferences as their previews, one a line. The plain font (empty
 * preview) is always there.
 */
public final class CoolFontManager {

    private static final CoolFontManager INSTANCE = new CoolFontManager();

    public static CoolFontManager getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences preferences() {
        return App.getContext().getSharedPreferences("cool_fonts", Context.MODE_PRIVATE);
    }

    public List<ZalleRioResouce> getAllFonts() {
        List<ZalleRioResouce> fonts = new ArrayList<>();
        String saved = preferences().getString("fonts", "");
        for (String preview : saved.isEmpty() ? new String[0] : saved.split("\n")) {
            ZalleRioResouce font = new ZalleRioResouce();
            font.mPreview = preview;
            fonts.add(font);
        }
        return fonts;
    }

    /** The user's font with this preview, or null; "" is the plain font. */
    public ZalleRioResouce findFont(String preview) {
        if (TextUtils.isEmpty(preview)) {
            return new ZalleRioResouce();
        }
        for (ZalleRioResouce font : getAllFonts()) {
            if (preview.equals(font.mPreview)) {
                return font;
            }
        }
        return null;
    }

    /** Adds the font to the user's fonts, unless it is there already. */
    public void addFont(ZalleRioResouce font) {
        if (findFont(font.mPreview) == null) {
            String saved = preferences().getString("fonts", "");
            preferences().edit().putString("fonts", saved.isEmpty() ? font.mPreview : saved + "\n" + font.mPreview).apply();
        }
    }
}
