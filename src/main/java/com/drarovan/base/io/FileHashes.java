/*
 * Computes digests by streaming in 8 KiB chunks, so file size does not bound memory; compute opens
 * and closes the file's stream, while digest leaves closing to its caller.
 */
package com.drarovan.base.io;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import unnamed.CacheFile;

/**
 * MD5 digests of file contents, as stored next to published files.
 */
public final class FileHashes {

    private FileHashes() {
    }

    public static byte[] compute(final CacheFile file)
        throws IOException
    {
        try (InputStream stream = file.openStream()) {
            return digest("MD5", stream);
        }
    }

    static byte[] digest(final String algorithm, final InputStream stream)
        throws IOException
    {
        final MessageDigest digest;
        try {
            digest = MessageDigest.getInstance(algorithm);
        }
        catch (final NoSuchAlgorithmException exc) {
            // Thrown unchecked, unlike read failures, which stay IOExceptions.
            throw new IllegalStateException(exc);
        }
        final byte[] buffer = new byte[8192];
        // Loops until read returns -1; a count of 0 just adds nothing.
        for (int count = stream.read(buffer); count >= 0; count = stream.read(buffer)) {
            digest.update(buffer, 0, count);
        }
        return digest.digest();
    }
}
