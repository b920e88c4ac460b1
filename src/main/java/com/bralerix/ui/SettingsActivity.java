/*
 * Shows the current theme name and language as two lines of text, read once in onCreate and not
 * updated afterwards.
 */
package com.bralerix.ui;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ikeyboard.theme.anonymous.smoke.R;

import locale.LocaleManager;
import theme.KeyboardSettings;
import ui.DimensUtils;

/**
 * The keyboard's settings: its current theme and language.
 */
public final class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // 16 dp turned into pixels and used on all four sides.
        int padding = DimensUtils.dpToPx(this, 16f);
        layout.setPadding(padding, padding, padding, padding);
        TextView theme = new TextView(this);
        // Fills the settings_theme format string with the current theme's name.
        theme.setText(getString(R.string.settings_theme,
                KeyboardSettings.SettingsHolder.INSTANCE.getCurrentTheme(this).name));
        TextView language = new TextView(this);
        // The language shows as the locale's display name in the default locale, for example
        // English (United States) for en_US.
        language.setText(getString(R.string.settings_language,
                LocaleManager.INSTANCE.getCurrentLocale().getDisplayName()));
        layout.addView(theme);
        layout.addView(language);
        setContentView(layout);
    }
}
