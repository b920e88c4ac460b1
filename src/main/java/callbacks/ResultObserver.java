package callbacks;

import androidx.lifecycle.Observer;

import java.util.List;

import app.home.ThemeListFragment;
import ui.ThemePageAdapter;

/**
 * LiveData observer whose case picks what it does for its host.
 */
public final class ResultObserver implements Observer<Object> {

    public final Object host;

    public final int type;

    public ResultObserver(Object host, int type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public void onChanged(Object value) {
        switch (type) {
            case 5: {
                // A tab page's loaded rows fill its grid.
                ThemePageAdapter adapter = ((ThemeListFragment) host).themeAdapter;
                adapter.items.clear();
                adapter.items.addAll((List) value);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
