package keyboard.menu;

import android.view.View;

/**
 * Pastes a clipboard row's text: the panel reads it from the tapped view's tag.
 */
public final class CopyClickListener implements View.OnClickListener {

    public final ClipboardPanel.ClipboardAdapter adapter;

    public final String text;

    public CopyClickListener(ClipboardPanel.ClipboardAdapter adapter, String text) {
        this.adapter = adapter;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        v.setTag(text);
        adapter.getPanel().onClick(v);
    }
}
