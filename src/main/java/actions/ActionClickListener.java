package actions;

import android.content.Intent;
import android.view.View;

import com.bralerix.themecreator.DiyThemeSaveActivity;

import app.home.HomeFragment;

import ui.dialog.ExitAppDialog;

/**
 * Click listener whose case picks what it does for its host.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final Object host;

    public final int type;

    public ActionClickListener(Object host, int type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 5:
                // The exit dialog's "no": the app stays.
                ((ExitAppDialog) host).dismiss();
                break;
            case 7: {
                // The home DIY button: make a theme of one's own.
                HomeFragment fragment = (HomeFragment) host;
                fragment.startActivity(new Intent(fragment.requireContext(), DiyThemeSaveActivity.class));
                break;
            }
        }
    }
}
