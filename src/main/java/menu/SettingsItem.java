package menu;

/**
 * A row of the app menu: its type picks what a tap does, its title names it.
 */
public final class SettingsItem {
    public final int type;

    public final int title;

    public SettingsItem(int type, int title) {
        this.type = type;
        this.title = title;
    }
}
