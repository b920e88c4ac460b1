package utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import permission.PermissionChecker;

/**
 * Shows and hides the soft keyboard.
 */
public final class InputMethodHelper {

    /** Gives the field this app's keyboard; false when it is not the keyboard in use or did not show. */
    public static boolean showKeyboard(Activity activity, EditText editText) {
        if (!PermissionChecker.isGranted(activity)) {
            return false;
        }
        editText.requestFocus();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        return manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
