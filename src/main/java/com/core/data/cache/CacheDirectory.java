/*
 * Names a list_cache folder under the app's internal files directory and creates it when it is
 * used.
 */
package com.core.data.cache;

import android.content.Context;

import java.io.File;

/**
 * The folder the cached lists are kept in, inside the app's private files.
 */
public final class CacheDirectory {
    private final File directory;

    public CacheDirectory(Context context) {
        this.directory = new File(context.getFilesDir(), "list_cache");
    }

    public final File getDirectory() {
        // Checked on every call, so a folder deleted at runtime is made again on next use.
        if (!directory.isDirectory()) {
            directory.mkdirs();
        }
        return directory;
    }
}
