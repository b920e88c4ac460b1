package dictionary;

import android.content.Context;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import util.FileUtils;

/**
 * Where dictionary files live and what they are called.
 */
public final class DictPaths {
    public static String getFileName(String name) {
        return name + ".dict";
    }

    /**
     * The local dictionary folder, where dictionaries are extracted to.
     */
    public static File getLocalDictDir(Context context) {
        return FileUtils.getInternalDir(context, "dictLocal");
    }

    public static File getDictDir(Context context) {
        File dir = getLocalDictDir(context);
        FileUtils.mkdirs(dir);
        return dir;
    }

    /**
     * Every folder that may hold an installed copy.
     */
    public static List<File> getDictDirs(Context context) {
        return Arrays.asList(getDictDir(context), FileUtils.getExternalDir(context, "dictLocal"));
    }
}
