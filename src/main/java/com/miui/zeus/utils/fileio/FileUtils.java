/*
 * Wraps java.io.File operations so that they report failure through a boolean or log output
 * instead of exceptions. copyStream writes an input stream to a file, replacing any file already
 * there, then flushes, syncs and closes only the output. The other helpers rename, delete trees,
 * check existence and set permissions. The String-path variants treat a null or empty path as
 * false or as a no-op before building a File.
 */
package com.miui.zeus.utils.fileio;

import android.os.Environment;
import android.text.TextUtils;

import com.miui.zeus.logging.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Helper for file operations.
 */
public final class FileUtils {

    public static boolean copyStream(InputStream in, File destFile) {
        try {
            // An existing destination that cannot be deleted stops the copy with false, and
            // nothing is written.
            if (destFile.exists() && !destFile.delete()) {
                return false;
            }
            Logger.debug("FileUtils", "1:" + Environment.getExternalStorageDirectory().getAbsolutePath() + " , " + destFile.getAbsolutePath() + " " + destFile.exists());
            FileOutputStream out = new FileOutputStream(destFile);
            try {
                byte[] buffer = new byte[4096];
                int count;
                // The loop runs until read returns -1. A read of zero bytes writes nothing and
                // loops again.
                while ((count = in.read(buffer)) >= 0) {
                    out.write(buffer, 0, count);
                }
            } finally {
                // Flush, sync and close run in finally, so they also run when a read or write
                // throws. That exception then reaches the outer catch and the method returns
                // false. A failed sync is only printed and does not change the result.
                out.flush();
                try {
                    out.getFD().sync();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The input stream stays open, so the caller still owns it and must close it.
                IOUtil.closeQuietly(out);
                // do not close input stream
            }
        } catch (IOException e) {
            Logger.error("FileUtils", "copy inputStream exception", e);
            return false;
        }
        return true;
    }

    public static boolean copyStream(InputStream in, String destFile) {
        return copyStream(in, new File(destFile));
    }

    /**
     * renameTo reports most failures by returning false. An exception it throws is logged and also
     * gives false.
     */
    private static boolean tryRename(File srcFile, File destFile) {
        boolean res = false;
        try {
            res = srcFile.renameTo(destFile);
        } catch (Exception e) {
            Logger.error("FileUtils", "rename exception", e);
        }
        return res;
    }

    /**
     * Set file readable for all, executable for all.
     */
    public static void makeReadableExecutable(File file) {
        // Passing false as the ownerOnly argument grants the permission to every user, not just
        // the owner. The boolean results of these calls are ignored.
        file.setReadable(true, false);
        file.setExecutable(true, false);
    }

    public static void makeReadable(File file) {
        file.setReadable(true, false);
    }

    public static boolean existsFile(File file) {
        return file != null && file.exists();
    }

    /**
     * Delete files recursively.
     *
     * @param file the file/dir to be deleted
     */
    public static void deleteRecursively(File file) {
        if (file == null) {
            return;
        }

        // Children are deleted first because File.delete fails on a non-empty directory. If
        // listFiles returns null, the children are skipped and the directory delete below usually
        // fails.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    deleteRecursively(child);
                }
            }
        }
        // The delete result is ignored, so a failure leaves the file in place without any signal
        // to the caller.
        file.delete();
    }

    public static boolean renameFile(String srcFilePath, String destFilePath) {
        if (TextUtils.isEmpty(srcFilePath) || TextUtils.isEmpty(destFilePath)) {
            return false;
        }

        return tryRename(new File(srcFilePath), new File(destFilePath));
    }

    public static boolean existsPath(String path) {
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            return file.exists();
        }
        return false;
    }

    public static void deletePath(String path) {
        if (!TextUtils.isEmpty(path)) {
            deleteRecursively(new File(path));
        }
    }
}
