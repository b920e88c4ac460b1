package observers;

import androidx.lifecycle.Observer;

import com.bralerix.data.model.dataset.HomeTab;

import java.util.List;

import adapter.HomePagerAdapter;
import app.home.HomeFragment;

/**
 * LiveData observer whose case picks what it does for its host.
 */
public final class DataObserver implements Observer<Object> {

    public final Object host;

    public final int type;

    public DataObserver(Object host, int type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public void onChanged(Object value) {
        switch (type) {
            case 4: {
                // The home tabs become the pager's pages; the tab strip follows the pager.
                HomePagerAdapter adapter = ((HomeFragment) host).homePagerAdapter;
                adapter.tabs.clear();
                adapter.tabs.addAll((List<HomeTab>) value);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
