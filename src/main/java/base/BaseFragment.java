package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ikeyboard.theme.anonymous.smoke.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * A list page: its content under an empty/loading layout. The subclass finds its views, loads when
 * it is shown with nothing in it and releases its requests with its views.
 */
public abstract class BaseFragment extends Fragment {

    private final List<Call<?>> requests = new ArrayList<>();

    public abstract void onViewCreated(View view);

    public abstract void initData();

    public abstract void onReleaseViews();

    public abstract void onLoadIfEmpty();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        onLoadIfEmpty();
    }

    @Override
    public void onDestroyView() {
        onReleaseViews();
        super.onDestroyView();
    }

    public void addRequest(Call<?> call) {
        requests.add(call);
    }

    /** Cancels the requests still running. */
    public void releaseRequests() {
        for (Call<?> call : requests) {
            call.cancel();
        }
        requests.clear();
    }

    /** The base keeps no view of its own; nothing to drop. */
    public void releaseViews() {
    }
}
