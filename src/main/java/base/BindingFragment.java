/*
 * Base fragment that keeps its view binding in a public field, sets up content and then listeners
 * once the view exists, and turns resume and pause into one visibility callback.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Fragment that inflates its view binding, then sets up its content before its listeners, and
 * tells when it is shown or hidden.
 */
public abstract class BindingFragment extends Fragment {

    public ViewBinding binding;

    public abstract ViewBinding createBinding(LayoutInflater inflater, ViewGroup container);

    public void setupContent() {
    }

    public void setupListeners() {
    }

    public void onVisibleChanged(boolean visible) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is set here, so subclasses can use it from onViewCreated onward.
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupContent();
        setupListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This fires on every resume, not just the first, so subclasses get true again each time
        // the fragment comes back.
        onVisibleChanged(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        onVisibleChanged(false);
    }
}
