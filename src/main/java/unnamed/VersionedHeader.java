/*
 * Reads a three-int header after skipping the first 12 bytes and rejects any version other than 1
 * or 2 with an IOException. The File and CacheFile overloads open a stream, hand it to the
 * InputStream reader, and close it in a finally block.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import com.drarovan.base.io.FileLengthWriter;

public class VersionedHeader extends BaseHeader {

   public static VersionedHeader read(File fileIn) throws IOException {
      return read(CacheFile.open(fileIn));
   }

   public static VersionedHeader read(CacheFile fileIn) throws IOException {
      InputStream is = fileIn.openStream();
      VersionedHeader header;
      try {
         header = read(is);
      } finally {
         is.close();
      }

      return header;
   }

   public static VersionedHeader read(InputStream is) throws IOException {
      // All 12 bytes are skipped, so every field that follows keeps its offset.
      is.skipNBytes(12L);
      int version = FileLengthWriter.readInt(is);
      // For a version such as 3, the two lengths are never read; for 1 or 2, both are read in
      // order after it.
      if (version != 1 && version != 2) {
         throw new IOException("Invalid format number: " + version);
      } else {
         int length1 = FileLengthWriter.readInt(is);
         int length2 = FileLengthWriter.readInt(is);
         return new VersionedHeader(version, length1, length2);
      }
   }

   public VersionedHeader(int version, int length1, int length2) {
      super(version, length1, length2);
   }

}
