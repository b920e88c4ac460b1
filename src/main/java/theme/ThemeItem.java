package theme;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bralerix.plugin.manager.App;

/**
 * A keyboard theme. Its art and colours are resources of the theme's package, found by name.
 */
public class ThemeItem {

    public final String packageName;

    public final String name;

    public ThemeItem(String packageName, String name) {
        this.packageName = packageName;
        this.name = name;
    }

    /** Resources of the theme's package, or null when the package is not installed. */
    private Resources resources() {
        try {
            return App.getContext().getPackageManager().getResourcesForApplication(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public Drawable getDrawable(String name) {
        Resources res = resources();
        int id = res == null ? 0 : res.getIdentifier(name, "drawable", packageName);
        return id == 0 ? null : res.getDrawable(id, null);
    }

    public int getColor(String name, int defaultColor) {
        Resources res = resources();
        int id = res == null ? 0 : res.getIdentifier(name, "color", packageName);
        return id == 0 ? defaultColor : res.getColor(id, null);
    }

    public Drawable getIcon() {
        try {
            return App.getContext().getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
