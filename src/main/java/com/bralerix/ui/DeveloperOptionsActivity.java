/*
 * A single-checkbox screen that shows and sets the pref_developer_options flag.
 */
package com.bralerix.ui;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;

import utils.PreferenceUtils;

/**
 * Developer options: whether the about screen shows its developer-options row.
 */
public final class DeveloperOptionsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CheckBox box = new CheckBox(this);
        box.setText("Developer Options");
        // Off unless it was stored as on.
        box.setChecked(PreferenceUtils.getBoolean("pref_developer_options", false));
        // Each toggle is stored at once; apply writes it in the background.
        box.setOnCheckedChangeListener((view, checked) ->
                PreferenceUtils.preferences().edit().putBoolean("pref_developer_options", checked).apply());
        // Full width, as tall as the checkbox.
        setContentView(box, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
