package unnamed;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the framing of a licence file: big-endian numbers and length-prefixed byte blocks. It
 * only splits the file into its parts; it decrypts and checks nothing.
 */
final class LicenseDataReader
{
   private LicenseDataReader()
   {
   }

   /** A big-endian 16-bit number from the first two bytes. */
   static short decodeShort(byte[] bytes)
   {
      return (short)(((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF));
   }

   /** A block with a 16-bit length prefix. */
   static byte[] readBlock(InputStream in) throws IOException
   {
      return readBytes(in, new DataInputStream(in).readUnsignedShort());
   }

   /** A chunk with a 32-bit length prefix, for parts that may be longer than a block. */
   static byte[] readChunk(InputStream in) throws IOException
   {
      final int length = new DataInputStream(in).readInt();
      if(length < 0)
      {
         throw new IOException("Negative chunk length " + length);
      }
      return readBytes(in, length);
   }

   private static byte[] readBytes(InputStream in, int length) throws IOException
   {
      final byte[] data = new byte[length];
      int read = 0;
      while(read < length)
      {
         final int n = in.read(data, read, length - read);
         if(n < 0)
         {
            throw new EOFException("Licence data ends inside a block");
         }
         read += n;
      }
      return data;
   }
}
