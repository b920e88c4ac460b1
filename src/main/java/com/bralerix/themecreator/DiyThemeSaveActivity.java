/*
 * Creates and saves one DIY theme when its views are bound, then exposes the outcome through two
 * LiveData fields: APPLY on success, true on failure. The apply button opens the saved theme in
 * the tryout screen and closes this one.
 */
package com.bralerix.themecreator;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.observers.LiveDataObserver;

import app.theme.save.ThemeSaveErrorObserver;

import base.BindingActivity;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.ikeyboard.theme.anonymous.smoke.R;

import databinding.DiyThemeSaveBinding;

import save.SaveStatus;

import theme.KeyboardSettings;
import themeinfo.ThemeInfo;

/**
 * Saves a new DIY theme to the theme registry on open; once saved, apply opens it in the tryout.
 */
public final class DiyThemeSaveActivity extends BindingActivity<DiyThemeSaveBinding> {

    /** APPLY once the theme is saved. */
    public final MutableLiveData<SaveStatus> saveStatus = new MutableLiveData<>();

    /** True when the theme could not be saved. */
    public final MutableLiveData<Boolean> saveError = new MutableLiveData<>();

    /**
     * Set only after a successful save; null until then.
     */
    private ThemeInfo theme;

    @Override
    public final String getPageName() {
        return "DiyThemeSaveActivity";
    }

    @Override
    public final DiyThemeSaveBinding createBinding() {
        return DiyThemeSaveBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void bindViews() {
        getBinding().tvDiyThemeSaveApply.setOnClickListener(v -> {
            // Passes the theme made in bindViews; finish keeps this screen out of the back stack.
            startActivity(TryoutKeyboardActivity.intentFactory.createIntent(this, "diy", theme));
            finish();
        });
        KeyboardSettings settings = KeyboardSettings.SettingsHolder.INSTANCE;
        // The number follows the count of saved themes: with two saved, the new one is number 3,
        // with the package suffix .diy3.
        int number = settings.getThemeInfoList().size() + 1;
        ThemeInfo made = new ThemeInfo(getPackageName() + ".diy" + number, getString(R.string.diy_theme_name, number));
        if (settings.saveThemeInfo(made)) {
            theme = made;
            saveStatus.setValue(SaveStatus.APPLY);
        } else {
            // The loading image is hidden so that only the error shows.
            getBinding().loadingIV.setVisibility(View.GONE);
            saveError.setValue(true);
        }
    }

    @Override
    public final void observeViewModel() {
        // LiveData hands its latest value to an observer added later, so a status set before this
        // line still reaches it.
        saveStatus.observe(this, new LiveDataObserver(this, 1));
        saveError.observe(this, ThemeSaveErrorObserver.INSTANCE);
    }
}
