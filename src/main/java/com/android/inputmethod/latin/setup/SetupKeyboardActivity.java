package com.android.inputmethod.latin.setup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ikeyboard.theme.anonymous.smoke.R;

import permission.PermissionChecker;

/**
 * Keyboard setup: the user turns this app's keyboard on in the system settings, then chooses it.
 * Once both are done the screen ends with RESULT_OK.
 */
public final class SetupKeyboardActivity extends AppCompatActivity {

    public static final IntentFactory intentFactory = new IntentFactory();

    private Button enableButton;

    private Button selectButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String ime = getString(R.string.ime_name);
        enableButton = new Button(this);
        enableButton.setText(getString(R.string.setup_enable, ime));
        enableButton.setOnClickListener(view -> startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS)));
        selectButton = new Button(this);
        selectButton.setText(getString(R.string.setup_select, ime));
        selectButton.setOnClickListener(view ->
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showInputMethodPicker());
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(enableButton);
        layout.addView(selectButton);
        setContentView(layout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        check();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The keyboard picker is a window over this screen; choosing in it gives focus back.
        if (hasFocus) {
            check();
        }
    }

    private void check() {
        if (PermissionChecker.isGranted(this)) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        // One step at a time: choosing needs the keyboard turned on first.
        boolean enabled = PermissionChecker.isEnabled(this);
        enableButton.setEnabled(!enabled);
        selectButton.setEnabled(enabled);
    }

    public static final class IntentFactory {
        public Intent newIntent(Context context, Bundle bundle) {
            return new Intent(context, SetupKeyboardActivity.class).putExtra("extra_bundle", bundle);
        }
    }
}
