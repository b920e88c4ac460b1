package app.home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ui.dialog.ExitAppDialog;
import ui.dialog.RedeemDialog;

/**
 * The app's start: the home screen, with the redeem offer over it. Back asks before leaving.
 */
public final class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commit();
            new RedeemDialog().show(getSupportFragmentManager(), "redeem");
        }
    }

    @Override
    public void onBackPressed() {
        new ExitAppDialog().show(getSupportFragmentManager(), "exit");
    }
}
