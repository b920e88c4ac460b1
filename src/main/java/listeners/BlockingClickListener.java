package listeners;

import android.view.View;

/**
 * Click listener whose case picks what it does for its host.
 */
public final class BlockingClickListener implements View.OnClickListener {

    public final Object host;

    public final int type;

    public BlockingClickListener(Object host, int type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // Case 7, DownloadProgressDialog.viewBlocking: the view only takes the click, so that it
        // does not reach what lies under it.
    }
}
