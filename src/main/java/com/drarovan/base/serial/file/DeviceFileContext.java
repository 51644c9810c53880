package com.drarovan.base.serial.file;

import unnamed.CacheFile;

/**
 * The device file being read on this thread, so that objects read from it can find the file's
 * other contents.
 */
public final class DeviceFileContext {
    private static final ThreadLocal current = new ThreadLocal();

    private DeviceFileContext() {
    }

    /**
     * The device file being read on this thread, or null.
     */
    public static CacheFile current() {
        return (CacheFile) current.get();
    }

    /**
     * Marks the file as being read on this thread until {@link #leave(CacheFile)}; returns the
     * file read before, which leave restores.
     */
    public static CacheFile enter(final CacheFile file) {
        final CacheFile previous = current();
        current.set(file);
        return previous;
    }

    public static void leave(final CacheFile previous) {
        current.set(previous);
    }
}
