package com.bralerix.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity that sets up the window's system bars before its content is set.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupSystemBars();
    }

    public abstract String getSubtitle();

    public abstract View getRootLayout();

    public abstract void setupSystemBars();
}
