// Stand-in: the live keyboard renderer is not rebuilt here. This view only shows the theme's
// "keyboard_preview" picture.
package com.bralerix.plugin.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import theme.KeyboardSettings;
import theme.ThemeItem;

/**
 * Keyboard preview of a theme package; an empty package shows the current theme.
 */
public final class KeyboardPreviewView extends AppCompatImageView {

    private String packageName = "";

    public KeyboardPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void set(String packageName) {
        this.packageName = packageName;
        refresh();
    }

    public void refresh() {
        KeyboardSettings settings = KeyboardSettings.SettingsHolder.INSTANCE;
        ThemeItem theme = packageName.isEmpty()
                ? settings.getCurrentTheme(getContext()) : settings.findTheme(packageName);
        setImageDrawable(theme == null ? null : theme.getDrawable("keyboard_preview"));
    }

    /** Drops the picture while the screen is not shown. */
    public void pause() {
        setImageDrawable(null);
    }

    /** Shows the picture again, as the theme may have changed meanwhile. */
    public void resume() {
        refresh();
    }
}
