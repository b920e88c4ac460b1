package listeners;

import android.content.Intent;
import android.view.View;

/**
 * A click whose case picks what it does with the text for its host.
 */
public final class ShareClickListener implements View.OnClickListener {

    public final Object host;

    public final String text;

    public final int type;

    public ShareClickListener(Object host, String text, int type) {
        this.host = host;
        this.text = text;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 1: {
                // A clipboard row's text goes to the app the user picks.
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
                v.getContext().startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            }
        }
    }
}
