/*
 * Hashes a whole file read into memory at once, so memory use grows with file size; a missing MD5
 * provider surfaces as an IOException.
 */
package com.drarovan.base.io;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The MD5 digest of a file's contents.
 */
public final class FileDigest {

    private FileDigest() {
    }

    public static byte[] digest(File file) throws IOException {
        try {
            return MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file.toPath()));
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }
}
