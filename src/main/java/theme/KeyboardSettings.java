package theme;

import android.content.Context;
import android.content.SharedPreferences;

import com.bralerix.plugin.manager.App;
import com.bralerix.service.PackThemeDownloadService;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ikeyboard.theme.anonymous.smoke.R;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import downloadtheme.DownloadedTheme;
import localtheme.LocalTheme;
import onlinetheme.OnlineTheme;
import themeinfo.ThemeInfo;

/**
 * The keyboard's theme registry: the known themes by kind and the current one, whose package is
 * kept in preferences. Until a theme is applied, the current theme is this app's own package.
 */
public final class KeyboardSettings {

    private static final String KEY_CURRENT_THEME = "current_theme";

    /** The saved DIY themes, one "package<TAB>name" line each. */
    private static final String DIY_THEMES_FILE = "diy_themes";

    public final List<OnlineTheme> onlineThemes = new ArrayList<>();

    public final List<ThemeItem> downloadedThemes = new ArrayList<>();

    public final List<LocalTheme> localThemes = new ArrayList<>();

    /** The themes that come with the keyboard, the user's own from the start. */
    public final List<ThemeItem> myThemes = Collections.unmodifiableList(localThemes);

    private final ArrayList<ThemeInfo> themeInfos = new ArrayList<>();

    /** The DIY themes, as the theme panel's custom row reads them. */
    public final List<ThemeItem> customThemes = Collections.unmodifiableList(themeInfos);

    /** The current theme. */
    public ThemeItem theme;

    private final List<ThemeNotifier.ThemeListener> listeners = new ArrayList<>();

    public static final class SettingsHolder {
        public static final KeyboardSettings INSTANCE = new KeyboardSettings();
    }

    private KeyboardSettings() {
        Context context = App.getContext();
        onlineThemes.add(new OnlineTheme(context.getPackageName(), context.getString(R.string.app_name)));
        try (BufferedReader in = new BufferedReader(new FileReader(new File(context.getFilesDir(), DIY_THEMES_FILE)))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] fields = line.split("\t", 2);
                themeInfos.add(new ThemeInfo(fields[0], fields[1]));
            }
        } catch (IOException e) {
            // No DIY theme saved yet.
        }
        theme = getCurrentTheme(context);
    }

    private static SharedPreferences preferences() {
        return App.getContext().getSharedPreferences("keyboard_settings", Context.MODE_PRIVATE);
    }

    private static <T extends ThemeItem> T find(List<T> themes, String packageName) {
        for (T theme : themes) {
            if (theme.packageName.equals(packageName)) {
                return theme;
            }
        }
        return null;
    }

    public OnlineTheme findOnlineTheme(String packageName) {
        return find(onlineThemes, packageName);
    }

    /** A downloaded theme; a pack the download service saved joins the list when first asked for. */
    public DownloadedTheme findDownloadedTheme(String packageName) {
        DownloadedTheme theme = (DownloadedTheme) find(downloadedThemes, packageName);
        File pack = PackThemeDownloadService.packFile(App.getContext(), packageName);
        if (theme == null && pack.exists()) {
            try (Reader reader = new FileReader(pack)) {
                theme = new DownloadedTheme(packageName, new Gson().fromJson(reader, Theme.class));
                downloadedThemes.add(theme);
            } catch (IOException | JsonParseException e) {
                return null;
            }
        }
        return theme;
    }

    public ThemeItem findThemeItem(String packageName) {
        return find(themeInfos, packageName);
    }

    public ThemeItem findFallbackTheme(String packageName) {
        return find(localThemes, packageName);
    }

    /** Looks a package up online, downloaded, made, then bundled; the first hit wins. */
    public ThemeItem findTheme(String packageName) {
        ThemeItem theme = findOnlineTheme(packageName);
        if (theme == null) {
            theme = findDownloadedTheme(packageName);
        }
        if (theme == null) {
            theme = findThemeItem(packageName);
        }
        return theme != null ? theme : findFallbackTheme(packageName);
    }

    /** Whether the package is in the registry, of any kind. */
    public boolean hasTheme(String packageName) {
        return findTheme(packageName) != null;
    }

    public ArrayList<ThemeInfo> getThemeInfoList() {
        return themeInfos;
    }

    /** The DIY themes, made on this device. */
    public List<ThemeInfo> getLocalThemes() {
        return themeInfos;
    }

    /** Adds every downloaded pack not listed yet, tells the listeners, then runs done if given. */
    public void loadThemes(Runnable done) {
        File[] packs = PackThemeDownloadService.packFile(App.getContext(), "").getParentFile().listFiles();
        for (File pack : packs == null ? new File[0] : packs) {
            if (pack.getName().endsWith(".pack")) {
                findDownloadedTheme(pack.getName().substring(0, pack.getName().length() - 5));
            }
        }
        notifyListeners();
        if (done != null) {
            done.run();
        }
    }

    /** Adds a DIY theme to the list and to the file it is read back from; false when not written. */
    public boolean saveThemeInfo(ThemeInfo theme) {
        try (Writer out = new FileWriter(new File(App.getContext().getFilesDir(), DIY_THEMES_FILE), true)) {
            out.write(theme.packageName + "\t" + theme.name + "\n");
        } catch (IOException e) {
            return false;
        }
        themeInfos.add(theme);
        notifyListeners();
        return true;
    }

    private static String currentPackage() {
        return preferences().getString(KEY_CURRENT_THEME, App.getContext().getPackageName());
    }

    public ThemeItem getCurrentTheme(Context context) {
        return findTheme(currentPackage());
    }

    public boolean isThemeApplied(String packageName) {
        return currentPackage().equals(packageName);
    }

    public void applyTheme(ThemeItem theme) {
        preferences().edit().putString(KEY_CURRENT_THEME, theme.packageName).apply();
        this.theme = theme;
        notifyListeners();
    }

    private void notifyListeners() {
        for (ThemeNotifier.ThemeListener listener : new ArrayList<>(listeners)) {
            listener.onDataChanged();
        }
    }

    public void addListener(ThemeNotifier.ThemeListener listener) {
        listeners.add(listener);
    }

    /** A colour of the current theme, such as "colorSuggested", or defaultColor. */
    public int getColor(String key, int defaultColor) {
        ThemeItem theme = getCurrentTheme(App.getContext());
        return theme == null ? defaultColor : theme.getColor(key, defaultColor);
    }
}
