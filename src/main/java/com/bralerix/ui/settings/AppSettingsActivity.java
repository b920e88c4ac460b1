/*
 * Hosts the app menu list: the binding holds a RecyclerView and a toolbar, the view model's item
 * list is observed, and the adapter's click callback maps each item's numeric type to an action.
 * Types 1, 3 and 5 first call launchSetupIfNeeded, which starts the keyboard setup screen through
 * the launcher registered in the constructor and makes the click do nothing more. Those types open
 * the personal dictionary, the language chooser and the settings screen; the others open the about
 * screen, a share chooser, a feedback email and a help page, each followed by a menu analytics
 * event. Navigator gives callers a static way to open this screen.
 */
package com.bralerix.ui.settings;

import theme.KeyboardSettings;
import theme.ThemeItem;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import observers.ItemObserver;

import base.BindingActivity;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.google.android.exoplayer2.ui.j_2;
import com.ikeyboard.theme.anonymous.smoke.R;
import com.bralerix.event.app.AppEventLogger;
import com.bralerix.ui.LanguageChooserActivity;
import com.bralerix.ui.SettingsActivity;
import com.bralerix.ui.WebViewActivity;

import menu.SettingsAdapter;
import menu.SettingsItem;
import menu.SettingsViewModel;

import bundle.BundleUtils;

import permission.PermissionChecker;

import core.LanguageSettings;

import java.util.Locale;
import java.util.Objects;

import kotlin.Unit;

import databinding.AppSettingsBinding;

import status.SettingsStatus;

import ext.AppExtensions;


import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class AppSettingsActivity extends BindingActivity {

    public static final Navigator LAUNCHER = new Navigator();

    /**
     * Resolves the settings view model lazily from this activity's view model store and default
     * factory, so it is created on first getValue and shared for the activity's lifetime.
     */
    public final ViewModelLazy viewModel;
    public final SettingsAdapter adapter;
    /**
     * Starts the keyboard setup screen; its result callback ignores the outcome, so nothing here
     * refreshes when setup returns.
     */
    public final ActivityResultLauncher<Intent> setupLauncher;

    public AppSettingsActivity() {
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), () -> getViewModelStore(),
                () -> getDefaultViewModelProviderFactory());
        adapter = new SettingsAdapter();
        // Registering in the constructor meets the AndroidX rule that result launchers must be
        // registered before the activity reaches the started state.
        ActivityResultLauncher<Intent> register =
                registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {});
        Intrinsics.checkNotNullExpressionValue(register, "registerForActivityResul\u2026rtActivityForResult()) {}");
        setupLauncher = register;
    }

    public static final class Navigator {
        public final void start(Context ctx) {
            ctx.startActivity(new Intent(ctx, AppSettingsActivity.class));
        }
    }

    @Override
    public final ViewBinding createBinding() {
        View view = this.getLayoutInflater().inflate(R.layout.activity_app_settings, null, false);
        // Holds the id of the view being checked, so the exception names the first required child
        // that is absent: for example, if the list is found but the toolbar is not, the message
        // names tool_bar.
        int missingId = R.id.recycler_list1;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_list1);
        if (recyclerView != null) {
            missingId = R.id.tool_bar;
            Toolbar toolbar = ViewBindings.findChildViewById(view, R.id.tool_bar);
            if (toolbar != null) {
                return new AppSettingsBinding((LinearLayout) view, recyclerView, toolbar);
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void observeViewModel() {
        ((SettingsViewModel) this.viewModel.getValue()).items.observe(this, new ItemObserver(this, 5));
        class MenuClickAction extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object
                                               o) {
                // Each item type selects one action, and any type not handled below falls through
                // to returning Unit with no effect.
                SettingsItem item = (SettingsItem) o;
                Intrinsics.checkNotNullParameter(item, "item");
                AppSettingsActivity activity = AppSettingsActivity.this;
                int itemType = item.type;
                Objects.requireNonNull(activity);
                if (itemType != 1) {
                    if (itemType != 3) {
                        if (itemType != 9) {
                            if (itemType != 11) {
                                if (itemType != 5) {
                                    if (itemType != 6) {
                                        if (itemType == 7) {
                                            // The language comes from the resource configuration,
                                            // while the country comes from the default locale,
                                            // falling back to "US" if that lookup throws; for
                                            // language en and country GB the query carries
                                            // lang=en&country=GB.
                                            Locale locale = activity.getResources().getConfiguration().locale;
                                            String country = "US";
                                            try {
                                                country = Locale.getDefault().getCountry();
                                            } catch (Exception ignored) {
                                            }
                                            // The query carries a fixed package name, the
                                            // language, the country, version 0, the device
                                            // manufacturer and type faq.
                                            String url = "https://api.keyboard-assets.example/assets/getAssets?packageName=" + "com.neon.led.theme.keyboard"
                                                    + "&lang=" + locale.getLanguage()
                                                    + "&country=" + country
                                                    + "&version=0"
                                                    + "&phone=" + Build.MANUFACTURER + "&type=faq";
                                            String title = activity.getString(R.string.title_faq);
                                            Intent intent = new Intent(activity, WebViewActivity.class);
                                            intent.putExtra("title", title);
                                            intent.putExtra("url", url);
                                            activity.startActivity(intent);
                                            AppEventLogger.logEvent(activity, "app_menu", "help", "item");
                                        }
                                    } else {
                                        String to = activity.getString(R.string.email);
                                        String subject = activity.getString(R.string.title_feedback);
                                        try {
                                            // Uses a mailto URI with ACTION_SENDTO so only email
                                            // apps should answer; the subject is the feedback
                                            // title and the body is empty.
                                            Uri uri = Uri.parse("mailto:" + to);
                                            Intent intent = new Intent(Intent.ACTION_SENDTO);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intent.setData(uri);
                                            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                                            intent.putExtra(Intent.EXTRA_TEXT, "");
                                            activity.startActivity(intent);
                                        } catch (Exception ignored) {
                                        }
                                        // Logged even when no email app could be started, since
                                        // that exception is silently ignored above.
                                        AppEventLogger.logEvent(activity, "app_menu", "feedback", "item");
                                    }
                                } else if (!activity.launchSetupIfNeeded()) {
                                    if (SettingsStatus.isReady()) {
                                        activity.startActivity(new Intent(activity, SettingsActivity.class));
                                    } else {
                                        // Shows a failure toast instead of opening settings while
                                        // SettingsStatus is not ready, and the event is still
                                        // logged after it.
                                        activity.showToast(R.string.setting_load_failed);
                                    }
                                    AppEventLogger.logEvent(activity, "app_menu", "settings", "item");
                                }
                            } else {
                                try {
                                    // The share text is the formatted share string with the app
                                    // name, followed directly by the store link.
                                    String content = activity.getString(R.string.about_share_content,
                                            activity.getString(com.kika.modulesystem.R.string.app_name))
                                            + "https://play.google.com/store/apps/details?id=com.ikeyboard.theme.anonymous.smoke";
                                    Intent intent = new Intent(Intent.ACTION_SEND);
                                    intent.setType("text/plain");
                                    intent.putExtra(Intent.EXTRA_TEXT, content);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    activity.startActivity(
                                            Intent.createChooser(intent, activity.getResources().getString(R.string.title_about))
                                    );
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                AppEventLogger.logEvent(activity, "app_menu", "share", "item");
                            }
                        } else {
                            activity.startActivity(new Intent(activity, AboutActivity.class));
                            AppEventLogger.logEvent(activity, "app_menu", "about", "item");
                        }
                    } else if (!activity.launchSetupIfNeeded()) {
                        // With no current language set, the language item does nothing and logs no
                        // event.
                        if (LanguageSettings.instance.current != null) {
                            Intent intent = new Intent();
                            intent.setClass(activity, LanguageChooserActivity.class);
                            // Clears any activities above an existing language chooser and starts
                            // it in a new task if needed.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                    Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                            activity.startActivity(intent);
                            AppEventLogger.logEvent(activity, "app_menu", "language", "item");
                        }
                    }
                } else if (!activity.launchSetupIfNeeded()) {
                    Intent intent = new Intent();
                    // Opens the system user dictionary settings rather than a screen of this app.
                    intent.setAction(Settings.ACTION_USER_DICTIONARY_SETTINGS);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                    AppEventLogger.logEvent(activity, "app_menu", "personal_dictionary", "item");
                }

                // Function1 requires a result, so every branch ends by returning Unit.
                return Unit.INSTANCE;
            }


            public MenuClickAction() {
                // Declares an arity of one, matching the single item argument of invoke.
                super(1);
            }
        }

        // Installed after the items observer, so clicks go to this action from the moment rows
        // appear.
        this.adapter.onItemClick = new MenuClickAction();
    }

    @Override
    public final void bindViews() {
        ((AppSettingsBinding) this.getBinding()).recyclerList.setAdapter(this.adapter);
        ((AppSettingsBinding) this.getBinding()).toolbar.setNavigationOnClickListener(new j_2(this, 3));
    }

    // Opens the keyboard setup screen when the keyboard still needs to be set up
    public final boolean launchSetupIfNeeded() {
        // Returns true once the setup screen is launched, so callers skip their own action; it
        // returns false when setup is not needed. A missing current theme, or a null package name
        // or theme name, is passed to the setup bundle as an empty string, with "settings" as the
        // source.
        if (PermissionChecker.needsKeyboardSetup(this)) {
            ThemeItem entry = KeyboardSettings.SettingsHolder.INSTANCE.getCurrentTheme(this);
            String key = entry != null ? entry.packageName : null;
            if (key == null) {
                key = "";
            }
            String name = entry != null ? entry.name : null;
            Bundle bundle = BundleUtils.createSetupBundle("settings", key, name != null ? name : "");
            Intent intent = new Intent(this, SetupKeyboardActivity.class);
            intent.putExtra("extra_bundle", bundle);
            AppExtensions.launch(setupLauncher, intent);
            return true;
        } else {
            return false;
        }
    }


}
