package com.drarovan.base.io;

/**
 * Helpers for names that become parts of paths.
 */
public final class PathUtil {
    private PathUtil() {
    }

    /**
     * Trims the name and folds each run of whitespace into one space; null stays null.
     */
    public static String normalize(final String name) {
        if (name == null) {
            return null;
        }
        return name.trim().replaceAll("\\s+", " ");
    }
}
