/*
 * Supplies the app menu's fixed rows as LiveData holding one list, set when the view model is
 * created.
 */
package menu;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ikeyboard.theme.anonymous.smoke.R;

import java.util.Arrays;
import java.util.List;

/**
 * The app menu's rows.
 */
public final class SettingsViewModel extends ViewModel {
    /**
     * The list order is the display order; the type numbers do not follow it, e.g. share (11)
     * comes before about (9).
     */
    public final LiveData<List<SettingsItem>> items = new MutableLiveData<>(Arrays.asList(
            new SettingsItem(1, R.string.title_dictionary),
            new SettingsItem(3, R.string.title_language),
            new SettingsItem(5, R.string.title_settings),
            new SettingsItem(6, R.string.title_feedback),
            new SettingsItem(7, R.string.title_faq),
            new SettingsItem(11, R.string.title_share),
            new SettingsItem(9, R.string.title_about)));
}
