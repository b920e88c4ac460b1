package dictionary;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.bralerix.model.app.DictLocalInfo;
import com.google.gson.Gson;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The dictionary metadata: the bundled dictionaries (asset dict_info.json) and the ones extracted into
 * the local folder (kept in preferences), each keyed by file name.
 */
public final class DictInfoStore {
    public static final Map<String, DictLocalInfo> bundledInfoMap = new HashMap<>();
    public static final Map<String, DictLocalInfo> localInfoMap = new HashMap<>();
    public static final Map<String, DictLocalInfo> infoMap = new HashMap<>();
    public static List<DictLocalInfo> infoList;
    private static final Gson gson = new Gson();

    private static SharedPreferences localPrefs(Context context) {
        return context.getSharedPreferences("dict_local_info", Context.MODE_PRIVATE);
    }

    public static void loadLocalInfo(Context context) {
        localInfoMap.clear();
        for (Map.Entry<String, ?> entry : localPrefs(context).getAll().entrySet()) {
            localInfoMap.put(entry.getKey(), gson.fromJson((String) entry.getValue(), DictLocalInfo.class));
        }
        infoMap.putAll(localInfoMap);
    }

    /**
     * infoList stays null when the bundled info cannot be read.
     */
    public static void loadBundledInfo(Context context) {
        bundledInfoMap.clear();
        infoList = null;
        try (Reader reader = new InputStreamReader(context.getAssets().open("dict_info.json"))) {
            infoList = Arrays.asList(gson.fromJson(reader, DictLocalInfo[].class));
        } catch (Exception e) {
            Log.e("DictInfoStore", "bundled dict info unreadable", e);
            return;
        }
        for (DictLocalInfo info : infoList) {
            bundledInfoMap.put(DictPaths.getFileName(info.usingLocale), info);
        }
        infoMap.putAll(bundledInfoMap);
    }

    /**
     * Mode bit 1 extracts the file when it is missing or incomplete; bit 2 returns it only when
     * complete. Returns null when there is no file to return.
     */
    public static File getDictFile(Context context, DictLocalInfo info, int mode) {
        String fileName = DictPaths.getFileName(info.usingLocale);
        File file = new File(DictPaths.getDictDir(context), fileName);
        if ((mode & 1) != 0 && !isFileComplete(context, file)
                && DictionaryManager.getInstance(context).unzipLocalDictionary(info.usingLocale, "main")) {
            localInfoMap.put(fileName, info);
            localPrefs(context).edit().putString(fileName, gson.toJson(info)).apply();
        }
        if ((mode & 2) != 0 ? !isFileComplete(context, file) : !file.exists()) {
            return null;
        }
        return file;
    }

    /**
     * The info of this engine and type for the locale; with fallback, else one of the same language.
     */
    public static DictLocalInfo findDictInfo(Context context, int engineType, int dictType, Locale locale, boolean fallback) {
        DictLocalInfo sameLanguage = null;
        for (DictLocalInfo info : infoMap.values()) {
            if (info.engineType != engineType || info.dictType != dictType) {
                continue;
            }
            if (locale.toString().equals(info.usingLocale)) {
                return info;
            }
            if (fallback && sameLanguage == null && info.usingLocale.split("_")[0].equals(locale.getLanguage())) {
                sameLanguage = info;
            }
        }
        return sameLanguage;
    }

    /**
     * A file is complete when its info is known and its length matches.
     */
    public static boolean isFileComplete(Context context, File file) {
        DictLocalInfo info = infoMap.get(file.getName());
        return info != null && file.isFile() && file.length() == info.size;
    }
}
