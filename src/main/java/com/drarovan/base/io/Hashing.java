package com.drarovan.base.io;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.security.DigestOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashes of texts, as hexadecimal strings.
 */
public final class Hashing {

    private Hashing() {
    }

    /**
     * The SHA-1 hash of the text's UTF-8 bytes, written through a digesting stream; a failure of
     * the stream is an IOException.
     */
    public static String hashOf(String text) throws IOException {
        final MessageDigest sha1;
        try {
            sha1 = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        try (Writer writer = new OutputStreamWriter(new DigestOutputStream(OutputStream.nullOutputStream(), sha1), StandardCharsets.UTF_8)) {
            writer.write(text);
        }
        final byte[] digest = sha1.digest();
        final StringBuilder hex = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return hex.toString();
    }
}
