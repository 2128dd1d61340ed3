/*
 * Keeps whole strings as UTF-8 files, named by the caller, inside CacheDirectory's folder. read
 * and write each resolve the folder afresh, creating it if needed, and report failure by null or
 * false instead of throwing.
 */
package com.core.data.cache;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Reads and writes one text file a name in the cache directory.
 */
public final class CacheStore {
    private final CacheDirectory cacheDirectory;

    public CacheStore(CacheDirectory cacheDirectory) {
        this.cacheDirectory = cacheDirectory;
    }

    // Null when the file is missing or can't be read.
    public final String read(String name) {
        File file = new File(cacheDirectory.getDirectory(), name);
        // A missing file, or a name that is a folder, reads as null without an exception.
        if (!file.isFile()) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public final boolean write(String name, String text) {
        File file = new File(cacheDirectory.getDirectory(), name);
        try {
            // Files.write creates or truncates the file, so a write replaces the whole previous
            // text.
            Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
