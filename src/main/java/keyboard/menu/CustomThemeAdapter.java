/*
 * Adapter for the theme panel's custom row, whose item list goes straight to the inherited
 * ThemeAdapter.
 */
package keyboard.menu;

import com.android.inputmethod.latin.LatinIME;

import java.util.ArrayList;

import adapters.ThemeAdapter;

/**
 * The theme panel's custom row.
 */
public final class CustomThemeAdapter extends ThemeAdapter {

    public CustomThemeAdapter(ThemePanel panel, ArrayList items, LatinIME latinIme) {
        super(items);
    }
}
