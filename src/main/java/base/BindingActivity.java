package base;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/**
 * Activity that inflates its view binding and then runs its hooks: the intent is read before the
 * views are wired, because the wiring may depend on it.
 */
public abstract class BindingActivity<T extends ViewBinding> extends AppCompatActivity {

    public boolean destroyed;

    private T binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onBaseInit();
        binding = createBinding();
        setContentView(binding.getRoot());
        readIntent();
        bindViews();
        observeViewModel();
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }

    public T getBinding() {
        return binding;
    }

    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public String getPageName() {
        return null;
    }

    public abstract T createBinding();

    public void onBaseInit() {
    }

    public void readIntent() {
    }

    public void bindViews() {
    }

    public void observeViewModel() {
    }
}
