package com.bralerix.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ikeyboard.theme.anonymous.smoke.R;

import theme.KeyboardSettings;
import theme.ThemeItem;

/**
 * Try screen of a theme (extra "name", its package) with a typing field. The theme is applied
 * unless it is locked ("key_locked"); a locked theme shows so instead.
 */
public final class KeyboardTryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.keyboard_try_activity);
        String packageName = getIntent().getStringExtra("name");
        KeyboardSettings settings = KeyboardSettings.SettingsHolder.INSTANCE;
        ThemeItem theme = settings.findTheme(packageName);
        ((TextView) findViewById(R.id.titleTV)).setText(theme != null ? theme.name : packageName);
        if (getIntent().getBooleanExtra("key_locked", false)) {
            findViewById(R.id.lockedTV).setVisibility(View.VISIBLE);
        } else if (theme != null) {
            settings.applyTheme(theme);
        }
    }
}
