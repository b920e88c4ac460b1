package clipboard;

import android.content.Context;
import android.content.SharedPreferences;

import com.bralerix.model.app.ClipBoardItem;
import com.bralerix.plugin.manager.App;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The keyboard's clipboard, kept in preferences as a JSON list. A text is there once: items are
 * told apart by their content.
 */
public final class ClipboardRepository {

    private static final ClipboardRepository INSTANCE = new ClipboardRepository();

    public static ClipboardRepository getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences preferences() {
        return App.getContext().getSharedPreferences("clipboard", Context.MODE_PRIVATE);
    }

    /** The items as stored, unsorted. */
    public List<ClipBoardItem> getItems() {
        List<ClipBoardItem> items = new Gson().fromJson(preferences().getString("items", "[]"),
                new TypeToken<List<ClipBoardItem>>() { }.getType());
        return items;
    }

    /** A copied text becomes the newest item, pinned if its earlier copy was. */
    public void add(String text) {
        ClipBoardItem item = new ClipBoardItem(text, System.currentTimeMillis());
        for (ClipBoardItem old : getItems()) {
            if (old.getContent().equals(text)) {
                item.setTop(old.isTop());
            }
        }
        updateItem(item);
    }

    /** Stores the item in place of the one with its text. */
    public void updateItem(ClipBoardItem item) {
        List<ClipBoardItem> items = without(item);
        items.add(item);
        save(items);
    }

    public void remove(ClipBoardItem item) {
        save(without(item));
    }

    private List<ClipBoardItem> without(ClipBoardItem item) {
        List<ClipBoardItem> items = getItems();
        items.removeIf(old -> old.getContent().equals(item.getContent()));
        return items;
    }

    private static void save(List<ClipBoardItem> items) {
        preferences().edit().putString("items", new Gson().toJson(items)).apply();
    }
}
