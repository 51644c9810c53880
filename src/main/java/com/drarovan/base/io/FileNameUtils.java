package com.drarovan.base.io;

/**
 * File name helpers.
 */
public final class FileNameUtils {
    private FileNameUtils() {
    }

    /**
     * A file name made from any text: characters that file systems do not allow become '_', and
     * an empty result becomes "_". For example "Bass/Lead: 1" becomes "Bass_Lead_ 1".
     */
    public static String toFileName(String name) {
        final StringBuilder sb = new StringBuilder(name.length());
        for (int i = 0; i < name.length(); i++) {
            final char c = name.charAt(i);
            sb.append(c < 32 || "\\/:*?\"<>|".indexOf(c) >= 0 ? '_' : c);
        }
        final String result = sb.toString().trim();
        return result.isEmpty() ? "_" : result;
    }
}
