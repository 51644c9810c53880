package com.drarovan.base.io;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-256 digests of bytes and text (text as UTF-8), used as cache keys.
 */
public final class Digest {

   private Digest() {
   }

   public static byte[] digest(final byte[] data) {
      try {
         return MessageDigest.getInstance("SHA-256").digest(data);
      } catch (final NoSuchAlgorithmException e) {
         throw new IllegalStateException(e);
      }
   }

   public static byte[] digest(final String text) {
      return digest(text.getBytes(StandardCharsets.UTF_8));
   }
}
