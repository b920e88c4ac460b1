/*
 * Builds the screen in code with no layout resource: a text view over a WebView in a vertical
 * LinearLayout, both filled from the intent's extras.
 */
package com.bralerix.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ui.DimensUtils;

/**
 * A web page (extra "url") under its title (extra "title").
 */
public final class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("title"));
        title.setTextSize(20f);
        // 16 dp converted to pixels, so the title's padding scales with screen density.
        int padding = DimensUtils.dpToPx(this, 16f);
        title.setPadding(padding, padding, padding, padding);
        WebView web = new WebView(this);
        web.loadUrl(getIntent().getStringExtra("url"));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(title);
        // Height 0 with weight 1 lets the WebView take all the height the title leaves.
        layout.addView(web, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(layout);
    }
}
