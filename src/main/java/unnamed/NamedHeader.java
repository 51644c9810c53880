/*
 * Reads a header that holds three ints and a name. It skips the first 12 bytes, reads the version
 * and two ints, and then collects bytes up to a zero terminator into the name. The File and
 * CacheFile overloads open a stream, hand it to the InputStream reader, and close it in a finally
 * block, even when reading fails.
 */
package unnamed;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import com.drarovan.base.io.FileLengthWriter;

public class NamedHeader extends BaseHeader {

   private final String name;

   public static NamedHeader read(File fileIn) throws IOException {
      return read(CacheFile.open(fileIn));
   }

   public static NamedHeader read(CacheFile fileIn) throws IOException {
      InputStream is = fileIn.openStream();
      NamedHeader header;
      try {
         header = read(is);
      } finally {
         is.close();
      }

      return header;
   }

   public static NamedHeader read(InputStream is) throws IOException {
      // All 12 bytes are skipped, so every field that follows keeps its offset.
      is.skipNBytes(12L);
      int version = FileLengthWriter.readInt(is);
      int length1 = FileLengthWriter.readInt(is);
      int length2 = FileLengthWriter.readInt(is);
      StringBuilder builder = new StringBuilder();

      // name is a zero-terminated string
      int read;
      // Each byte becomes one char, so only single-byte characters come through intact; reaching
      // the end of the stream before the zero byte throws EOFException.
      for(read = is.read(); read != 0; read = is.read()) {
         if (read == -1) {
            throw new EOFException();
         }

         builder.append((char)read);
      }

      String headerName = builder.toString();
      return new NamedHeader(version, length1, length2, headerName);
   }

   public NamedHeader(int version, int length1, int length2, String name) {
      super(version, length1, length2);
      this.name = name;
   }

}
