/*
 * Static file helpers. The nested Result carries a numeric code plus ordered string extras, and
 * the other methods locate app folders and check, create, delete, move and copy files. Move and
 * copy report an IOException through CrashReporter and return false instead of throwing, so
 * callers must check the boolean.
 */
package util;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * File helpers of the dictionary code.
 */
public final class FileUtils {

    /**
     * Outcome of one step: code 0 is success; extras say more about a failure.
     */
    public static final class Result {
        public final int code;
        /**
         * LinkedHashMap keeps extras in insertion order, so toString lists them as added, e.g.
         * Result{code=2, {msg=x}}.
         */
        public final Map<String, String> extras = new LinkedHashMap<>();

        public Result(int code) {
            this.code = code;
        }

        public Result(int code, String msg) {
            this(code);
            put("msg", msg);
        }

        public void put(String key, String value) {
            this.extras.put(key, value);
        }

        public boolean isSuccess() {
            return this.code == 0;
        }

        @Override
        public String toString() {
            return "Result{code=" + this.code + ", " + this.extras + "}";
        }
    }

    /**
     * False for null, for a missing path and for a directory.
     */
    public static boolean isFileExist(File file) {
        return file != null && file.isFile();
    }

    public static File getInternalDir(Context context, String name) {
        return new File(context.getFilesDir(), name);
    }

    /**
     * Falls back to internal storage when there is no external storage.
     */
    public static File getExternalDir(Context context, String name) {
        // getExternalFilesDir returns null when shared storage is unavailable.
        File root = context.getExternalFilesDir(null);
        return new File(root != null ? root : context.getFilesDir(), name);
    }

    public static File getCacheDir(Context context) {
        return context.getCacheDir();
    }

    /**
     * Deletes a file or a whole folder.
     */
    public static void delete(File file) {
        if (file == null) {
            return;
        }
        // listFiles gives null for a plain file or an unreadable folder, which ends the recursion.
        // Children go first because a folder must be empty before it can be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    public static boolean mkdirs(File dir) {
        // True when the folder already exists or was just created.
        return dir.isDirectory() || dir.mkdirs();
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static boolean moveFile(File from, File to) {
        try {
            // REPLACE_EXISTING lets the move overwrite an existing target instead of failing.
            Files.move(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            CrashReporter.report(e);
            return false;
        }
    }

    /**
     * When overwrite is false, an existing target throws FileAlreadyExistsException, which the
     * catch turns into false.
     */
    public static boolean copyFile(File from, File to, boolean overwrite) {
        try {
            if (overwrite) {
                Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } else {
                Files.copy(from.toPath(), to.toPath());
            }
            return true;
        } catch (IOException e) {
            CrashReporter.report(e);
            return false;
        }
    }
}
