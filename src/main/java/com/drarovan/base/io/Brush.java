package com.drarovan.base.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import unnamed.CacheFile;

/**
 * Checksums of file contents, by which packaged files are recognised; the same digest as
 * {@link FileHashes}, so that the checksum index of a repository finds them.
 */
public final class Brush {

    private Brush() {
    }

    public static byte[] computeChecksum(final CacheFile file)
        throws IOException
    {
        try (InputStream stream = file.openStream()) {
            return FileHashes.digest("MD5", stream);
        }
    }

    public static byte[] computeFileChecksum(final File file)
        throws IOException
    {
        try (InputStream stream = new FileInputStream(file)) {
            return FileHashes.digest("MD5", stream);
        }
    }

    /**
     * The checksum of a source file that is known to be readable.
     */
    public static byte[] computeSourceChecksum(final CacheFile file) {
        try {
            return computeChecksum(file);
        }
        catch (final IOException exc) {
            throw new UncheckedIOException(exc);
        }
    }
}
