package toolbar;

import android.widget.TextView;

import com.bralerix.model.app.ClipBoardItem;

import java.util.Collections;
import java.util.List;

import clipboard.ClipboardRepository;

/**
 * The keyboard's toolbar. Its clip entry shows the first clip of the clipboard: the newest pinned
 * one, else the newest.
 */
public final class ToolbarManager {

    private static final ToolbarManager INSTANCE = new ToolbarManager();

    /** The clip entry of the input view's toolbar. */
    public TextView clipView;

    public static ToolbarManager getInstance() {
        return INSTANCE;
    }

    public void update() {
        if (clipView != null) {
            List<ClipBoardItem> items = ClipboardRepository.getInstance().getItems();
            clipView.setText(items.isEmpty() ? "" : Collections.min(items).getContent());
        }
    }
}
