package tasks;

import keyboard.menu.ClipboardPanel;

/**
 * A task whose case picks what it does for its host.
 */
public final class ClipboardRunnable implements Runnable {

    public final Object host;

    public final int type;

    public ClipboardRunnable(Object host, int type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 4: {
                // Once the clipboard row is laid out, its sliding part is made wider than the row
                // by the swipe distance, so the buttons lie past the right edge; it starts closed.
                ClipboardPanel.ClipboardViewHolder holder = (ClipboardPanel.ClipboardViewHolder) host;
                holder.itemRoot.getLayoutParams().width = holder.itemView.getWidth() + (int) holder.getSwipeThreshold();
                holder.itemRoot.setTranslationX(0);
                holder.itemRoot.requestLayout();
                break;
            }
        }
    }
}
