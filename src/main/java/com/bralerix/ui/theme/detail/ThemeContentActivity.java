package com.bralerix.ui.theme.detail;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import app.observers.LiveDataObserver;
import app.wallpaper.DetailPagerAdapter;

import com.ikeyboard.theme.anonymous.smoke.R;

import theme.KeyboardSettings;
import theme.ThemeItem;

/**
 * A theme of a category (extras "key_package_name", "key_category_name"): its name, the keyboard's
 * preview pages (in WhatsApp, Telegram, all apps) and an apply button, which hands the theme's
 * package on to the try screen.
 */
public final class ThemeContentActivity extends AppCompatActivity {

    /** The package of the theme to apply, set by the apply button. */
    public final MutableLiveData<String> applyPackage = new MutableLiveData<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.theme_content_activity);
        String packageName = getIntent().getStringExtra("key_package_name");
        ThemeItem theme = KeyboardSettings.SettingsHolder.INSTANCE.findTheme(packageName);
        ((TextView) findViewById(R.id.themeNameTV)).setText(theme != null ? theme.name : packageName);
        ((ViewPager) findViewById(R.id.previewVP)).setAdapter(new DetailPagerAdapter());
        findViewById(R.id.applyTV).setOnClickListener(v -> applyPackage.setValue(packageName));
        applyPackage.observe(this, new LiveDataObserver(this, 4));
    }
}
