package listener;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

/**
 * Click listener whose case picks what it does for its host.
 */
public final class DispatchClickListener implements View.OnClickListener {

    public final Object host;

    public final int type;

    public DispatchClickListener(Object host, int type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 8:
                // Activate: the system keyboard settings, where this keyboard is turned on.
                ((TryoutKeyboardActivity) host).resultLauncher.launch(
                        new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
                break;
        }
    }
}
