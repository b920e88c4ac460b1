package androidx.camera.core;

import android.app.Dialog;
import android.view.ViewGroup;

import com.bralerix.themecreator.DiyThemeSaveActivity;

import keyboard.menu.ThemePanel;
import ui.dialog.RedeemDialog;
import utils.ServiceUtils;

/**
 * The app's own task whose case picks what it does for its host (not part of CameraX).
 */
public final class a0 implements Runnable {

    public final Object host;

    public final int type;

    public a0(Object host, int type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 10: {
                // The theme panel's "customize" card makes a new DIY theme.
                ThemePanel.reportClick((ThemePanel) host, "theme_customize");
                ServiceUtils.startActivity(DiyThemeSaveActivity.class);
                break;
            }
            case 13: {
                // Once laid out, the redeem dialog takes nine tenths of the screen's width.
                RedeemDialog fragment = (RedeemDialog) host;
                Dialog dialog = fragment.getDialog();
                if (dialog != null) {
                    dialog.getWindow().setLayout(fragment.getResources().getDisplayMetrics().widthPixels * 9 / 10,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                break;
            }
        }
    }
}
