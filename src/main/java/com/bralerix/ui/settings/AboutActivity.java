/*
 * Shows the about screen and handles taps on its rating, update, version and privacy rows, all
 * routed through the one onClick handler that onCreate registers for each row. Rating and update
 * both open the store page and report an analytics event, while the privacy row opens a policy
 * page in an external viewer. Taps on the version row are counted in tapCount, with the reset
 * runnable reposted on the shared handler after each tap, and the tenth tap builds a diagnostic
 * text of identifiers, versions and device details. A developer options row is added to the
 * container at runtime only when a stored preference is set, and onStop clears any pending
 * runnable.
 */
package com.bralerix.ui.settings;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import helpers.ActivityHelper;
import helpers.StoreHelper;

import com.google.android.exoplayer2.ui.h_2;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ikeyboard.theme.anonymous.smoke.R;
import com.bralerix.ui.BaseActivity;
import com.bralerix.ui.DeveloperOptionsActivity;
import com.bralerix.event.app.AppEventLogger;

import utils.DeviceInfo;
import utils.PreferenceUtils;

import core.TapResetRunnable;

import config.AppConfig;

import ui.DimensUtils;


/**
 * Serves as its own click listener, so onClick tells the rows apart only by view id.
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener {

    public static final int DEFAULT_TAP_COUNT = 0;

    public LinearLayoutCompat container;
    public int tapCount = 0;

    /**
     * Created on the thread that constructs the activity, so the posted reset runnable runs on
     * that thread's looper, the same thread that updates tapCount in onClick.
     */
    public final Handler handler = new Handler();

    /**
     * Posted 500 ms after each counted version tap, and removed before each repost, so at most one
     * copy is pending at a time.
     */
    public final TapResetRunnable resetTapRunnable = new TapResetRunnable(this, 9);

    @Override
    public void onClick(View view) {
        // Analytics label for this click; it stays null for the version and privacy rows, so those
        // clicks report no event.
        String value = null;
        if (view.getId() == R.id.about_rating_btn) {
            value = "mark_comment";
            StoreHelper.openStorePage(this);
        } else if (view.getId() == R.id.about_update_btn) {
            value = "update";
            StoreHelper.openStorePage(this);
        } else if (view.getId() == R.id.about_version_btn) {
            // Tapping the version row ten times in a row dumps device info
            if (tapCount == 9) {
                // Cleared before the text is built, so even a failure below starts the next
                // ten-tap sequence from zero.
                tapCount = 0;
                try {
                    // Combines package name, device id, messaging token, fixed version strings,
                    // channel, app key and a device summary into one block of text.
                    StringBuilder strb = new StringBuilder("PackageName = ").append("com.ikeyboard.theme.anonymous.smoke")
                            .append("\nDeviceUID = ").append(AppConfig.getDeviceUid())
                            .append("\nFCM Token = ")
                            .append(FirebaseMessaging.getInstance().getToken().getResult()).append('\n')
                            .append("Version = ").append("8.7.1_0621").append('\n')
                            .append("VersionCode = ").append(0).append('\n')
                            .append("Channel = ").append(AppConfig.channel).append('\n')
                            .append("Kola SDKVersion = ").append("7.3.0.0").append('\n')
                            .append("Kola AppKey = ").append(AppConfig.appKey).append('\n')
                            .append(DeviceInfo.getSummary()).append('\n');
                    String err = strb.toString();
                    // Both the log line and the clipboard copy happen only when the tag is
                    // loggable at ERROR, so on a device where it is not, the tenth tap produces no
                    // visible result.
                    if (Log.isLoggable("ThemeKeyboard", Log.ERROR)) {
                        Log.e("ThemeKeyboard", "device info: " + err);
                        ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(
                                ClipData.newPlainText(null, err));
                    }
                } catch (Throwable t) {
                    // Any failure while building or copying the text, including the token lookup,
                    // is caught here, so the tap never crashes the screen.
                    t.printStackTrace();
                }
                // Returns before the increment below, so the tenth tap neither raises the count
                // nor reposts the reset runnable.
                return;
            }
            // After nine taps in a row tapCount is 9, which is the value checked above on the next
            // tap.
            ++tapCount;
            // Cancels the earlier pending reset, so the 500 ms window restarts from the latest
            // tap.
            handler.removeCallbacks(resetTapRunnable);
            handler.postDelayed(resetTapRunnable, 500L);
        } else if (view.getId() == R.id.ll_privacy) {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri uri = Uri.parse("https://theme-app.example/privacy-policy-en.html");
                intent.setData(uri);
                // Starts the viewer in a new task, apart from this activity's back stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                // Failures such as no app being able to handle the view intent are printed and
                // otherwise ignored.
                e.printStackTrace();
            }
        }

        // Only the rating and update branches set a label, so only they reach the event report.
        if (value != null) {
            AppEventLogger.reportEvent("about", value, "item", null, null);
        }
    }

    @Override
    @SuppressLint({"SetTextI18n", "WrongViewCast"})
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        Toolbar toolbar = findViewById(R.id.toolBar);
        toolbar.setNavigationOnClickListener(new h_2(this, 5));
        container = findViewById(R.id.container);
        LinearLayout ratingBtn = findViewById(R.id.about_rating_btn);
        LinearLayout updateBtn = findViewById(R.id.about_update_btn);
        LinearLayout versionBtn = findViewById(R.id.about_version_btn);
        TextView versionNumBtn = findViewById(R.id.version_num_tv);

        TextView aboutVersionNum = findViewById(R.id.version_text_tv);
        // Joins the app name and the version caption with a single space, in that order.
        aboutVersionNum.setText(String.format("%1$s %2$s",
                getString(com.kika.modulesystem.R.string.app_name), getString(R.string.about_version_txt)));
        // Shows the version name with the version code in parentheses, for example
        // "8.7.1_0621(0)".
        versionNumBtn.setText(String.format("%1$s(%2$s)", "8.7.1_0621", String.valueOf(0)));

        ratingBtn.setOnClickListener(this);
        updateBtn.setOnClickListener(this);
        versionBtn.setOnClickListener(this);
        findViewById(R.id.ll_privacy).setOnClickListener(this);
        // The developer options row exists only while this preference is true, because it is
        // created here and not declared in the layout.
        if (PreferenceUtils.getBoolean("pref_developer_options", false)) {
            AppCompatTextView tv = new AppCompatTextView(this);
            tv.setText("Developer Options");
            LinearLayoutCompat.LayoutParams layoutParams =
                    new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                            LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.START|Gravity.CENTER_VERTICAL;
            tv.setGravity(Gravity.START|Gravity.CENTER_VERTICAL);
            // Sizes are converted from dp, so the row keeps a 56 dp minimum height and 16 dp
            // padding on every screen density.
            tv.setMinHeight(DimensUtils.dpToPx(this, 56.0F));
            int padding = DimensUtils.dpToPx(this, 16.0F);
            tv.setPadding(padding, padding, padding, padding);
            container.addView(tv, layoutParams);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The intent is built from the application context but started by this
                    // activity, so no new-task flag is needed.
                    Context appCtx = v.getContext().getApplicationContext();
                    Intent intent = new Intent(appCtx, DeveloperOptionsActivity.class);
                    // SINGLE_TOP reuses an existing developer options screen at the top of the
                    // stack.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public final String getSubtitle() {
        return null;
    }

    @Override
    public final View getRootLayout() {
        return findViewById(R.id.root_layout);
    }

    @Override
    public final void setupSystemBars() {
        ActivityHelper.setup(this);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home finishes with any shared-element exit transition, and the result of the
            // superclass is still returned.
            supportFinishAfterTransition();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reported on every resume, so returning from another screen counts as another page view.
        AppEventLogger.logEvent(this, "about", "show", "page");
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Removes the pending reset runnable so it does not run while the screen is stopped.
        handler.removeCallbacks(resetTapRunnable);
    }
}
