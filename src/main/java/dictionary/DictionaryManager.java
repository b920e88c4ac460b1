/*
 * Manages on-device dictionary files as a process-wide singleton. ensureInitialized loads local
 * and bundled dictionary info into DictInfoStore, deletes outdated or unlisted files and calls
 * DictInfoStore.getDictFile for every listed entry; a flag and a lock make this pass run once, and
 * getDictionaryPath runs it before looking up a file for a locale. unzipLocalDictionary extracts a
 * named dictionary from a 7z asset through un7zDictionaryFile when no complete copy exists, then
 * broadcasts readiness through notifyDictionaryReady. Extraction goes to a temporary directory
 * first and reaches the dictionary directory under a .tmp name before the final move.
 */
package dictionary;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.bralerix.event.app.AppEventLogger;
import com.bralerix.model.app.DictLocalInfo;

import im.amomo.andun7z.AndUn7z;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Locale;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

import locale.LocaleManager;

import threading.ThreadPools;

import util.ConfigUtils;
import util.CrashReporter;
import util.FileUtils;

/**
 * One instance per process through getInstance; the public fields below are the state every method
 * shares.
 */
public final class DictionaryManager {
    /**
     * Volatile so the unlocked read in getInstance on another thread sees a fully constructed
     * object.
     */
    public static volatile DictionaryManager instance;
    /**
     * Always the application context, set in the constructor, and used for paths, assets, config
     * reads and broadcasts.
     */
    public Context context;
    /**
     * Bound to the main looper, so the delayed failure event posted by un7zDictionaryFile runs on
     * the UI thread whichever thread did the extraction.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
    /**
     * Becomes true only at the end of a full ensureInitialized pass; if any step throws it stays
     * false and the next call repeats the whole pass.
     */
    public AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Only names that also have an entry in DictInfoStore.bundledInfoMap are acted on; for each,
     * the file named DictPaths.getFileName(name) is deleted from every directory returned by
     * DictPaths.getDictDirs. It reads bundledInfoMap, so ensureInitialized calls it only after
     * loadBundledInfo.
     */
    public final void deleteOutdatedDictFiles() {
        // Comma separated names of dictionaries whose installed copies are replaced
        for (String name : "".split(",")) {
            if (DictInfoStore.bundledInfoMap.containsKey(DictPaths.getFileName(name))) {
                if (Log.isLoggable("DictionaryManager", Log.VERBOSE)) {
                    Log.v("DictionaryManager", "dict upgrade : " + name);
                }
                for (File dir : DictPaths.getDictDirs(this.context)) {
                    File dictFile = new File(dir, DictPaths.getFileName(name));
                    if (dictFile.exists()) {
                        dictFile.delete();
                    }
                }
            }
        }
    }

    /**
     * Double-checked initialisation: the unlocked get skips the lock once done, and the re-check
     * inside the lock stops two threads that both read false from doing the work twice.
     */
    public final void ensureInitialized() {
        if (!this.initialized.get()) {
            Context appContext = this.context;
            synchronized (this) {
                if (!this.initialized.get()) {
                    // Both info maps must be filled first, because deleteOutdatedDictFiles and the
                    // pruning loop below read bundledInfoMap and localInfoMap.
                    DictInfoStore.loadLocalInfo(appContext);
                    DictInfoStore.loadBundledInfo(appContext);
                    deleteOutdatedDictFiles();
                    File localDir = DictPaths.getLocalDictDir(this.context);
                    // Any file in the local dictionary directory whose name has no entry in
                    // localInfoMap is deleted; a missing directory, a null listing or an empty
                    // listing skips this step.
                    if (localDir.exists() && localDir.isDirectory()) {
                        File[] listFiles = localDir.listFiles();
                        if (listFiles != null && listFiles.length > 0) {
                            for (File file : listFiles) {
                                if (file != null) {
                                    String name = file.getName();
                                    if (DictInfoStore.localInfoMap.get(name) == null) {
                                        file.delete();
                                    }
                                }
                            }
                        }
                    }
                    // A null infoList skips the loop; otherwise getDictFile is called with
                    // argument 1 for each entry and its returned file is ignored.
                    if (DictInfoStore.infoList != null) {
                        for (DictLocalInfo info : DictInfoStore.infoList) {
                            DictInfoStore.getDictFile(appContext, info, 1);
                        }
                    }
                    // Set last, so other callers skip initialisation only after every step above
                    // has finished.
                    this.initialized.set(true);
                }
            }
        }
    }

    /**
     * Returns the absolute path of the file DictInfoStore resolves for the locale, or an empty
     * string when no info or no file is found, so callers must test for emptiness rather than
     * null.
     */
    public final String getDictionaryPath(Locale locale) {
        ensureInitialized();
        Context appContext = this.context;
        DictLocalInfo info = DictInfoStore.findDictInfo(appContext, 9, 0, locale, true);
        if (info != null) {
            File dictFile = DictInfoStore.getDictFile(appContext, info, 3);
            if (dictFile != null) {
                return dictFile.getAbsolutePath();
            }
        }
        return "";
    }

    /**
     * Makes sure a complete copy of the named dictionary exists in DictPaths.getDictDir. The
     * "offensive" type uses the file name "offensive_" + name, every other type uses
     * DictPaths.getFileName(name). An empty name returns false; an existing complete file returns
     * true with no extraction and no broadcast.
     */
    public final boolean unzipLocalDictionary(final String name, String dictType) {
        File file;
        String error = "None";
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        if ("offensive".equals(dictType)) {
            file = new File(DictPaths.getDictDir(this.context), "offensive_" + name);
        } else {
            file = new File(DictPaths.getDictDir(this.context), DictPaths.getFileName(name));
        }
        boolean exists = FileUtils.isFileExist(file);
        // Starts true, so the already-complete path returns true without touching it.
        boolean result = true;
        if (Log.isLoggable("DictionaryManager", Log.VERBOSE)) {
            Log.v("DictionaryManager", String.format("dict %1$s is exist %2$s, dict type: %3$s", new Object[]{file.getName(), Boolean.valueOf(exists), dictType}));
        }
        // isFileComplete is consulted only for a file that exists.
        boolean valid = exists && DictInfoStore.isFileComplete(this.context, file);
        if (!valid) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            boolean unzipped = false;
            Exception failure = null;
            try {
                if ("offensive".equals(dictType)) {
                    unzipped = un7zDictionaryFile(this.context, "offensive_" + name);
                } else {
                    unzipped = un7zDictionaryFile(this.context, DictPaths.getFileName(name));
                }
            } catch (Exception e) {
                failure = e;
                result = false;
            }
            if (failure == null) {
                if (!unzipped) {
                    error = "unzip dictionary file failed.";
                    result = false;
                } else {
                    // If notifyDictionaryReady throws, the exception is logged below but result
                    // keeps its initial true, since the extraction itself succeeded.
                    try {
                        // The info is looked up by DictPaths.getFileName(name) for both dictionary
                        // types.
                        notifyDictionaryReady(DictInfoStore.infoMap.get(DictPaths.getFileName(name)), "");
                        result = true;
                    } catch (Exception e) {
                        failure = e;
                    }
                }
            }
            if (failure != null) {
                Log.e("DictionaryManager", "unzip dictionary file failed", failure);
                String message = failure.getMessage();
                if (!TextUtils.isEmpty(message)) {
                    error = message;
                }
                // Forced false so the verbose log reports failure for an exception from either the
                // extraction or the notification.
                unzipped = false;
            }
            // Measured with elapsedRealtime, so changes to the wall clock do not distort the
            // duration.
            long elapsed = SystemClock.elapsedRealtime() - elapsedRealtime;
            if (Log.isLoggable("DictionaryManager", Log.VERBOSE)) {
                Log.v("DictionaryManager", String.format("unzip_local_dictionary:{is_exist:%1$s, result:%2$s, name:%3$s, error:%4$s, time:%5$s}", new Object[]{String.valueOf(valid), String.valueOf(unzipped), name, error, Long.valueOf(elapsed)}));
            }
        }
        return result;
    }

    /**
     * Broadcasts that a dictionary is ready only when its usingLocale shares the language part,
     * the text before the first "_", with the current locale. Example: "en_US" against "en_GB"
     * compares "en" with "en" and sends; "fr_FR" against "en_US" does not. Two empty names count
     * as equal, one empty name as different; a null info or null current locale sends nothing.
     */
    public final void notifyDictionaryReady(DictLocalInfo dictLocalInfo, String oldDictPath) {
        if (dictLocalInfo != null) {
            Locale currentLocale = LocaleManager.INSTANCE.getCurrentLocale();
            if (currentLocale != null) {
                String usingLocale = dictLocalInfo.usingLocale;
                String currentLocaleName = currentLocale.toString();
                boolean sameLanguage;
                if (TextUtils.isEmpty(usingLocale) && TextUtils.isEmpty(currentLocaleName)) {
                    sameLanguage = true;
                } else if (TextUtils.isEmpty(usingLocale) && !TextUtils.isEmpty(currentLocaleName)
                        || !TextUtils.isEmpty(usingLocale) && TextUtils.isEmpty(currentLocaleName)) {
                    sameLanguage = false;
                } else {
                    String[] split = usingLocale.split("_");
                    String[] split2 = currentLocaleName.split("_");
                    sameLanguage = split[0].equals(split2[0]);
                }
                if (sameLanguage) {
                    // Mapping: engine 0 with dict 6 gives app_search, with 15 offensive, with 14
                    // hot; engines 3, 9 and 11 map as written whatever the dict type; every other
                    // pair gives main.
                    int engineType = dictLocalInfo.engineType;
                    int dictType = dictLocalInfo.dictType;
                    String typeName;
                    if (engineType == 0 && dictType == 6) {
                        typeName = "app_search";
                    } else if (engineType == 3) {
                        typeName = "main_emoji";
                    } else if (engineType == 9) {
                        typeName = "rnn_model";
                    } else if (engineType == 11) {
                        typeName = "main_emoji_bigram";
                    } else if (engineType == 0 && dictType == 15) {
                        typeName = "offensive";
                    } else if (engineType != 0 || dictType != 14) {
                        typeName = "main";
                    } else {
                        typeName = "hot";
                    }
                    Intent intent = new Intent("com.ikeyboard.theme.anonymous.smoke.dictionarypack.aosp.newdict");
                    intent.putExtra("dict_type", typeName);
                    intent.putExtra("dict_locale", dictLocalInfo.usingLocale);
                    // The old path is added only when that file still exists on disk.
                    if (!TextUtils.isEmpty(oldDictPath) && new File(oldDictPath).exists()) {
                        intent.putExtra("old_dict_file_path", oldDictPath);
                    }
                    if (Log.isLoggable("DictionaryManager", Log.VERBOSE)) {
                        Log.v("DictionaryManager", "notify dictionary ready : type = " + typeName + ", locale = "
                                + dictLocalInfo.usingLocale);
                    }
                    // Sent through the application context held by this manager.
                    this.context.sendBroadcast(intent);
                }
            }
        }
    }

    /**
     * Extracts fileName + ".7z" from the app assets into a temporary directory, then places
     * fileName in the dictionary directory through a .tmp name; it does blocking file I/O and is
     * marked for worker threads. The return value is the extraction Result's success; the
     * placement checks that follow only decide whether a failure is reported.
     */
    @WorkerThread
    public final boolean un7zDictionaryFile(@NonNull Context context, @NonNull String fileName) {
        File dictDir = DictPaths.getDictDir(context);
        // Uses an internal temp directory when the data partition has more than 10485760 bytes (10
        // MiB) usable, otherwise an external one.
        File tempDir = Environment.getDataDirectory().getUsableSpace() > 10485760L
                ? FileUtils.getInternalDir(context, "dictLocal_temp") : FileUtils.getExternalDir(context, "dictLocal_temp");
        String dictPath = dictDir.getAbsolutePath();
        String tempPath = tempDir.getAbsolutePath();
        boolean success;
        // An empty name or path returns false before any file is touched.
        if (!TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(dictPath) && !TextUtils.isEmpty(tempPath)) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            String archiveName = fileName + ".7z";
            FileUtils.Result result;
            String newMethod;
            // The config flag, true by default, selects the route that passes the AssetManager and
            // archive name straight to AndUn7z.a; otherwise the archive is first copied to a cache
            // file whose path goes to AndUn7z.b.
            if (ConfigUtils.getBoolean(context, "new_un7z_assets", true)) {
                AssetManager assets = context.getAssets();
                if (assets == null) {
                    throw new IllegalArgumentException("assetManager can not be null!");
                }
                if (!TextUtils.isEmpty(archiveName) && !TextUtils.isEmpty(tempPath)) {
                    File outDir = new File(tempPath);
                    // The output directory is deleted and recreated so files left by an earlier
                    // run cannot be taken for this run's output; failing to recreate it gives code
                    // 202.
                    FileUtils.delete(outDir);
                    if (!FileUtils.mkdirs(outDir)) {
                        result = new FileUtils.Result(202, "create_out_dir_failed");
                    } else {
                        try {
                            int code = AndUn7z.a(assets, archiveName, tempPath);
                            result = new FileUtils.Result(code);
                            // A nonzero code gets the archive name attached to the Result.
                            if (code != 0) {
                                result.put("filename", archiveName);
                            }
                        } catch (UnsatisfiedLinkError e) {
                            result = new FileUtils.Result(207, "unsatisfied_link_error");
                        }
                    }
                } else {
                    result = new FileUtils.Result(201, "argument_null");
                }
                newMethod = String.valueOf(true);
            } else {
                File cacheRoot = FileUtils.getCacheDir(context);
                File tmpDir = new File(cacheRoot, "7ztmp");
                // The 7ztmp folder under the cache is cleared and recreated; failure gives code
                // 205.
                FileUtils.delete(tmpDir);
                if (!FileUtils.mkdirs(tmpDir)) {
                    result = new FileUtils.Result(205, "create_tmp_folder_failed");
                } else {
                    String tmpDirPath = tmpDir.getAbsolutePath();
                    if (!TextUtils.isEmpty(archiveName) && !TextUtils.isEmpty(tempPath)
                            && !TextUtils.isEmpty(tmpDirPath)) {
                        File outDir = new File(tempPath);
                        FileUtils.delete(outDir);
                        if (!FileUtils.mkdirs(outDir)) {
                            result = new FileUtils.Result(202, "create_out_dir_failed");
                        } else {
                            File tmpFile = new File(tmpDirPath, archiveName + ".tmp");
                            // The temp file's parent is that same 7ztmp folder, so it is deleted
                            // and recreated again here; failure gives code 203.
                            FileUtils.delete(tmpFile.getParentFile());
                            if (!FileUtils.mkdirs(tmpFile.getParentFile())) {
                                result = new FileUtils.Result(203, "create_cache_file_failed");
                            } else {
                                String tmpFilePath = tmpFile.getAbsolutePath();
                                FileOutputStream output = null;
                                InputStream input = null;
                                boolean copied;
                                // Copies the archive out of the assets before extracting it
                                try {
                                    input = context.getAssets().open(archiveName);
                                    output = new FileOutputStream(tmpFilePath);
                                    // Copies in 1024-byte chunks until read returns -1 at end of
                                    // stream.
                                    byte[] buffer = new byte[1024];
                                    while (true) {
                                        int read = input.read(buffer);
                                        if (read == -1) {
                                            break;
                                        }
                                        output.write(buffer, 0, read);
                                    }
                                    output.flush();
                                    copied = true;
                                } catch (Exception e) {
                                    // A copy failure is sent to CrashReporter and becomes code 204
                                    // below.
                                    CrashReporter.report(new Exception("FileUtils2.copyFromAssets() failed!"
                                            + e.getMessage(), e));
                                    copied = false;
                                } finally {
                                    // Both streams are closed in finally, whether or not the copy
                                    // succeeded.
                                    FileUtils.closeQuietly(output);
                                    FileUtils.closeQuietly(input);
                                }
                                if (!copied) {
                                    result = new FileUtils.Result(204, "copy_from_assets_failed");
                                } else if (!FileUtils.isFileExist(tmpFile)) {
                                    result = new FileUtils.Result(206, "tmp_file_not_exist");
                                } else {
                                    int code = AndUn7z.b(tmpFile.getAbsolutePath(), tempPath);
                                    result = new FileUtils.Result(code);
                                    if (code != 0) {
                                        result.put("filename", archiveName);
                                    }
                                    // The copied archive is deleted after extraction whatever the
                                    // code.
                                    tmpFile.delete();
                                }
                            }
                        }
                    } else {
                        result = new FileUtils.Result(201, "argument_null");
                    }
                }
                newMethod = String.valueOf(false);
            }
            // Records which extraction route ran.
            result.put("new_method", newMethod);
            if (result.isSuccess()) {
                File unzippedFile = new File(tempPath, fileName);
                File tmpTarget = new File(dictPath, fileName + ".tmp");
                File target = new File(dictPath, fileName);
                boolean exist;
                boolean sizeWrong;
                if (FileUtils.isFileExist(unzippedFile)) {
                    // When the temp directory lies inside the dictionary directory the extracted
                    // file is moved, otherwise copied; either way it lands as fileName + ".tmp"
                    // and only the final move writes the real name.
                    if (tempPath.startsWith(dictPath)) {
                        FileUtils.moveFile(unzippedFile, tmpTarget);
                    } else {
                        FileUtils.copyFile(unzippedFile, tmpTarget, true);
                    }
                    // A missing .tmp file yields exist false and sizeWrong true; a missing
                    // extracted file yields both false.
                    if (!FileUtils.isFileExist(tmpTarget)) {
                        exist = false;
                        sizeWrong = true;
                    } else {
                        FileUtils.moveFile(tmpTarget, target);
                        exist = FileUtils.isFileExist(target);
                        sizeWrong = !DictInfoStore.isFileComplete(this.context, target);
                    }
                } else {
                    exist = false;
                    sizeWrong = false;
                }
                // Any problem is sent to CrashReporter, and an event with cost_time, exist and
                // unzipSizeWrong is posted to the main handler to run 10000 ms (10 s) later.
                if (!result.isSuccess() || !exist || sizeWrong) {
                    CrashReporter.report(new RuntimeException("DictionaryManager.un7zDictionaryFile failed!" + result));
                    AppEventLogger.EventParams eventParams = new AppEventLogger.EventParams();
                    eventParams.put("cost_time", String.valueOf(SystemClock.elapsedRealtime() - elapsedRealtime));
                    eventParams.put("exist", String.valueOf(exist));
                    eventParams.put("unzipSizeWrong", String.valueOf(sizeWrong));
                    this.mainHandler.postDelayed(new EventReportTask(eventParams), 10000L);
                }
                success = result.isSuccess();
            } else {
                success = false;
            }
        } else {
            success = false;
        }
        if (Log.isLoggable("DictionaryManager", Log.VERBOSE)) {
            Log.v("DictionaryManager", String.format("un7z file %1$s to %2$s result is %3$s", new Object[]{fileName, dictDir.getAbsolutePath(), Boolean.valueOf(success)}));
        }
        return success;
    }

    /**
     * Keeps the application context, so the singleton holds no reference to the Activity or
     * Service passed in.
     */
    public DictionaryManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Double-checked locking on the class with the volatile field; the first caller's context is
     * used, and contexts from later calls are ignored.
     */
    public static DictionaryManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DictionaryManager.class) {
                if (instance == null) {
                    instance = new DictionaryManager(context);
                }
            }
        }
        return instance;
    }
}
