/*
 * Horizontal toolbar that shows a theme's title and logo beside the view with the ivBack id. The
 * constructor inflates the child views into this layout and caches them. bindCurrentTheme and
 * bindThemePackage look up a theme through the shared KeyboardSettings holder, then write its name
 * through setTitle and its drawable into the logo view. getThemeName reads the title back, and the
 * navigation callback is only stored here for the owning screen.
 */
package com.bralerix.ui.tryout;

import theme.KeyboardSettings;
import theme.ThemeItem;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.ui.l_2;
import com.kika.modulesystem.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import onlinetheme.OnlineTheme;
import downloadtheme.DownloadedTheme;

/**
 * Customized toolbar layout.
 */
public final class TryToolBarLayout extends LinearLayout {

    public static final int STABILITY = 0;

    /**
     * Callback that the owning screen installs through setNavigationListener
     * (TryoutKeyboardActivity installs one that hides the keyboard and finishes); null until then.
     */
    public Function0<Unit> navigationListener;

    public AppCompatImageView backButton;

    public AppCompatImageView themeLogo;

    public AppCompatTextView titleView;

    public TryToolBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Orientation is set before inflation so the inflated children are laid out in a single
        // row inside this view.
        setOrientation(HORIZONTAL);
        // With attachToRoot true the inflated children are added directly to this layout, which is
        // why findViewById below can resolve them on this view.
        LayoutInflater.from(context)
                .inflate(com.ikeyboard.theme.anonymous.smoke.R.layout.tryout_toolbar_layout, this, true);
        View findViewById = findViewById(com.ikeyboard.theme.anonymous.smoke.R.id.ivBack);
        // Each lookup is checked, so a layout without one of the three ids fails here with a
        // NullPointerException naming that id instead of failing on first use.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.ivBack)");
        this.backButton = (AppCompatImageView) findViewById;
        View findViewById2 = findViewById(com.ikeyboard.theme.anonymous.smoke.R.id.ivThemeLogo);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.ivThemeLogo)");
        this.themeLogo = (AppCompatImageView) findViewById2;
        View findViewById3 = findViewById(com.ikeyboard.theme.anonymous.smoke.R.id.tvTitle);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.tvTitle)");
        this.titleView = (AppCompatTextView) findViewById3;
        this.backButton.setOnClickListener(new l_2(this, 3));
    }

    /**
     * Show the current installed theme.
     */
    public final void bindCurrentTheme() {
        ThemeItem theme = KeyboardSettings.SettingsHolder.INSTANCE.getCurrentTheme(getContext());
        // With no current theme the title and logo are left exactly as they were.
        if (theme == null) {
            return;
        }
        String packageName = theme.packageName;
        String name = theme.name;
        Drawable drawable = null;
        // An online theme whose package is this app's own package is shown as the app itself: the
        // app name as title and the app icon as the first logo choice. Any other theme keeps its
        // own name and starts with no drawable.
        if ((theme instanceof OnlineTheme) && getContext().getPackageName().equals(packageName)) {
            name = getContext().getString(R.string.app_name);
            drawable = ContextCompat.getDrawable(getContext(),
                    com.ikeyboard.theme.anonymous.smoke.R.drawable.ic_icon);
        }
        setTitle(name);
        // Logo fallback order is app icon, then the "keyboard_preview" drawable, then the theme
        // icon. If all three are null, the logo view is hidden instead.
        if (drawable == null) {
            drawable = theme.getDrawable("keyboard_preview");
        }
        if (drawable == null) {
            drawable = theme.getIcon();
        }
        if (drawable != null) {
            this.themeLogo.setImageDrawable(drawable);
        } else {
            this.themeLogo.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the theme info by package name.
     */
    public final void bindThemePackage(String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "themePackageName");
        // An empty package means no specific theme was requested, so the current theme is shown
        // instead.
        if (packageName.length() == 0) {
            bindCurrentTheme();
            return;
        }
        // For another package the sources are tried in order: online, downloaded, theme item,
        // fallback. The first hit sets the title and logo and returns. Online and downloaded
        // themes use their keyboard_preview drawable, and the other two use their icon.
        if (!getContext().getPackageName().equals(packageName)) {
            KeyboardSettings keyboardSettings = KeyboardSettings.SettingsHolder.INSTANCE;
            OnlineTheme onlineTheme = keyboardSettings.findOnlineTheme(packageName);
            if (onlineTheme != null) {
                setTitle(onlineTheme.name);
                setIconDrawable(onlineTheme.getDrawable("keyboard_preview"));
                return;
            }
            DownloadedTheme downloadedTheme = keyboardSettings.findDownloadedTheme(packageName);
            if (downloadedTheme != null) {
                setTitle(downloadedTheme.name);
                setIconDrawable(downloadedTheme.getDrawable("keyboard_preview"));
                return;
            }
            ThemeItem themeItem = keyboardSettings.findThemeItem(packageName);
            if (themeItem != null) {
                setTitle(themeItem.name);
                setIconDrawable(themeItem.getIcon());
                return;
            }
            ThemeItem fallbackTheme = keyboardSettings.findFallbackTheme(packageName);
            if (fallbackTheme != null) {
                setTitle(fallbackTheme.name);
                setIconDrawable(fallbackTheme.getIcon());
                return;
            }
            // If no source knows the package, the title and logo stay as they were.
            return;
        }
        // The package is this app's own, so the app name and icon are set directly without any
        // lookup.
        setTitle(getContext().getString(R.string.app_name));
        this.themeLogo.setImageResource(com.ikeyboard.theme.anonymous.smoke.R.drawable.ic_icon);
    }

    /**
     * A null drawable hides the logo rather than clearing it with setImageDrawable(null).
     */
    private final void setIconDrawable(Drawable drawable) {
        if (drawable != null) {
            this.themeLogo.setImageDrawable(drawable);
        } else {
            this.themeLogo.setVisibility(View.GONE);
        }
    }

    public final Function0<Unit> getNavigationListener() {
        return this.navigationListener;
    }

    /**
     * Returns the text currently shown as title. That is the last bound theme's name, an empty
     * string after a null name, or the layout's own text if nothing has been bound yet.
     */
    public final String getThemeName() {
        return this.titleView.getText().toString();
    }

    private final void setTitle(CharSequence title) {
        // A null name becomes an empty string, so the title view is never given null from this
        // path.
        if (title == null) {
            title = "";
        }
        this.titleView.setText(title);
    }

    public final void setNavigationListener(Function0<Unit> listener) {
        this.navigationListener = listener;
    }
}
