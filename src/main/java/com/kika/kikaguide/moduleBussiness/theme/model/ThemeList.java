/*
 * Holds a list of Theme objects in its one public field.
 */
package com.kika.kikaguide.moduleBussiness.theme.model;

import java.util.List;

public final class ThemeList {
    public List<Theme> themeList;
}
