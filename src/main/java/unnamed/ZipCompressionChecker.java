/*
 * Reports whether any zip entry uses a method other than STORED, reading entries in order and
 * always closing the stream.
 */
package unnamed;

import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class ZipCompressionChecker {
   public static final boolean hasCompressedEntries(CacheFile file) throws IOException {
      // Opens the file's stream and hands ownership to the other overload, which closes it.
      return hasCompressedEntries(new ZipInputStream(file.openStream()));
   }

   public static final boolean hasCompressedEntries(ZipInputStream stream) throws IOException {
      boolean result;
      try {
         ZipEntry entry;
         // Method 0 is STORED, i.e. an uncompressed entry
         while((entry = stream.getNextEntry()) != null) {
            // Returns on the first compressed entry without reading the rest; an empty archive
            // yields false, and the finally block closes the stream even on IOException.
            if (entry.getMethod() != 0) {
               result = true;
               return result;
            }
         }

         result = false;
      } finally {
         stream.close();
      }

      return result;
   }
}
