/*
 * Adapter for the theme panel's online row, whose item list goes straight to the inherited
 * ThemeAdapter.
 */
package keyboard.menu;

import com.android.inputmethod.latin.LatinIME;

import java.util.ArrayList;

import adapters.ThemeAdapter;

/**
 * The theme panel's online row.
 */
public final class OnlineThemeAdapter extends ThemeAdapter {

    public OnlineThemeAdapter(ThemePanel panel, ArrayList items, LatinIME latinIme) {
        super(items);
    }
}
