package theme.list;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The keyboard's theme store: the server themes that are neither installed nor in the registry.
 */
public final class ThemeStoreActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ThemeListFragment()).commit();
        }
    }
}
