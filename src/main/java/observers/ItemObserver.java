/*
 * Observes a LiveData for its host; with type 5 the host is an AppSettingsActivity, and the value,
 * a list of menu rows, replaces its adapter's rows.
 */
package observers;

import androidx.lifecycle.Observer;

import com.bralerix.ui.settings.AppSettingsActivity;

import java.util.List;

import menu.SettingsAdapter;
import menu.SettingsItem;

/**
 * LiveData observer whose case picks what it does for its host.
 */
public final class ItemObserver implements Observer<Object> {

    public final Object host;

    public final int type;

    public ItemObserver(Object host, int type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public void onChanged(Object value) {
        switch (type) {
            case 5: {
                // The app menu's rows.
                SettingsAdapter adapter = ((AppSettingsActivity) host).adapter;
                // Clearing first makes this a replace rather than an append; the full notify then
                // redraws every row.
                adapter.items.clear();
                adapter.items.addAll((List<SettingsItem>) value);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
