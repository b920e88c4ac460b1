package app.home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's start: the home screen.
 */
public final class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commit();
        }
    }
}
