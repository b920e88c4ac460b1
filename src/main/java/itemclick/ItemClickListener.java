package itemclick;

import android.view.View;

import com.bralerix.data.model.ThemePageItem;

import holders.ThemePageViewHolder;

/**
 * Click listener whose case picks what it does for its host and item.
 */
public final class ItemClickListener implements View.OnClickListener {

    public final Object host;

    public final ThemePageItem item;

    public final int type;

    public ItemClickListener(Object host, ThemePageItem item, int type) {
        this.host = host;
        this.item = item;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 2:
                // A theme card: its holder's click function gets the card's item.
                ((ThemePageViewHolder) host).itemClick.invoke(item);
                break;
        }
    }
}
