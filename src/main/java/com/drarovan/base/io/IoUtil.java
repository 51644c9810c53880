package com.drarovan.base.io;

import java.io.IOException;
import java.io.InputStream;

import unnamed.CacheFile;

/**
 * Reads whole files into memory.
 */
public final class IoUtil {

   private IoUtil() {
   }

   /** All bytes of the file. */
   public static byte[] readBytes(final CacheFile file) throws IOException {
      try (InputStream in = file.openStream()) {
         return in.readAllBytes();
      }
   }
}
