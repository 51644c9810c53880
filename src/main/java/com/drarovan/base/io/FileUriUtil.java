package com.drarovan.base.io;

import java.io.File;
import java.net.URI;

/**
 * Conversions between file URIs and files.
 */
public final class FileUriUtil {
    private FileUriUtil() {
    }

    /** The local file a file URI names, or null for any other URI. */
    public static File toFile(URI uri) {
        if (!"file".equalsIgnoreCase(uri.getScheme()))
            return null;
        try {
            return new File(uri);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
