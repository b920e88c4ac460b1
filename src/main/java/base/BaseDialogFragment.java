package base;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/**
 * Dialog fragment that inflates its view binding, puts its progress views in their first state,
 * wires its views and clicks, then runs what needs the view in place.
 */
public abstract class BaseDialogFragment extends AppDialogFragment {

    public ViewBinding binding;

    public abstract ViewBinding createBinding(LayoutInflater inflater, ViewGroup container);

    public void resetProgressViews() {
    }

    public void initViews() {
    }

    public void setupClickListeners() {
    }

    public void postInit() {
    }

    /** Back, on release, clicks the dialog's own way out; every Back event is taken. */
    public static boolean onBackKey(View wayOut, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            wayOut.performClick();
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        resetProgressViews();
        initViews();
        setupClickListeners();
        postInit();
    }
}
