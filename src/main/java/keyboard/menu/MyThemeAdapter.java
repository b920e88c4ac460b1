/*
 * Adapter for the theme panel's my row; its item list goes straight to ThemeAdapter.
 */
package keyboard.menu;

import com.android.inputmethod.latin.LatinIME;

import java.util.ArrayList;

import adapters.ThemeAdapter;

/**
 * The theme panel's my row.
 */
public final class MyThemeAdapter extends ThemeAdapter {

    public MyThemeAdapter(ThemePanel panel, ArrayList items, LatinIME latinIme) {
        super(items);
    }
}
