/*
 * Lists one radio button per bundled dictionary locale, marks the current one, and makes the
 * tapped locale current before closing.
 */
package com.bralerix.ui;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.bralerix.model.app.DictLocalInfo;

import java.util.Locale;

import dictionary.DictInfoStore;
import locale.LocaleManager;

/**
 * The keyboard's languages, those of its bundled dictionaries; choosing one makes it the current
 * language.
 */
public final class LanguageChooserActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RadioGroup group = new RadioGroup(this);
        // Fills DictInfoStore.infoList, which is read just below; if it stays null, the group is
        // empty.
        DictInfoStore.loadBundledInfo(this);
        if (DictInfoStore.infoList != null) {
            for (DictLocalInfo info : DictInfoStore.infoList) {
                // "en_US" is language and country.
                String[] parts = info.usingLocale.split("_");
                // "fr" has no country part, so it gives Locale("fr", "").
                Locale locale = new Locale(parts[0], parts.length > 1 ? parts[1] : "");
                RadioButton button = new RadioButton(this);
                button.setText(locale.getDisplayName());
                group.addView(button);
                // Locale equality counts the country, so en_US is not checked when the current
                // locale is plain en.
                button.setChecked(locale.equals(LocaleManager.INSTANCE.getCurrentLocale()));
                button.setOnClickListener(view -> {
                    // Each button captures its own locale, so a tap sets that button's language.
                    LocaleManager.INSTANCE.setCurrentLocale(locale);
                    finish();
                });
            }
        }
        setContentView(group);
    }
}
