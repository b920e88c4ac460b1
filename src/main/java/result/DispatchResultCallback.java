package result;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import permission.PermissionChecker;
import tryout.TryoutViewModel;

/**
 * Activity result callback whose case picks what it does for its host.
 */
public final class DispatchResultCallback implements ActivityResultCallback<ActivityResult> {

    public final Object host;

    public final int type;

    public DispatchResultCallback(Object host, int type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (type) {
            case 1: {
                // Back from the keyboard settings: once this keyboard is in use, the preview and
                // the activate button give way to the keyboard on the typing field.
                TryoutKeyboardActivity activity = (TryoutKeyboardActivity) host;
                if (PermissionChecker.isGranted(activity)) {
                    TryoutViewModel viewModel = activity.getViewModel();
                    viewModel.previewState.setValue(Boolean.FALSE);
                    viewModel.activateState.setValue(Boolean.FALSE);
                    activity.ensurePreviewVisible();
                }
                break;
            }
        }
    }
}
