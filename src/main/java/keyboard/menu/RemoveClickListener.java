package keyboard.menu;

import android.view.View;

import toolbar.ToolbarManager;

/**
 * Removes a clipboard row from the panel's list and the store.
 */
public final class RemoveClickListener implements View.OnClickListener {

    public final ClipboardPanel.ClipboardAdapter adapter;

    /** Adapter position at bind time; rows below a removed one are bound again with theirs. */
    public final int position;

    public RemoveClickListener(ClipboardPanel.ClipboardAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ClipboardPanel panel = adapter.getPanel();
        if (position < panel.items.size()) {
            panel.clipStore.remove(panel.items.remove(position));
            adapter.notifyItemRemoved(position);
            adapter.notifyItemRangeChanged(position, panel.items.size() - position);
            panel.updateEmptyView();
            ToolbarManager.getInstance().update();
        }
    }
}
