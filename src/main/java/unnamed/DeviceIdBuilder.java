/*
 * Packs a numeric id and a lowercased name into a fixed 16-byte block and encodes it as a string
 * that the assertion expects to be 32 characters long.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public class DeviceIdBuilder {

   public static String buildId(int id, String name) {
      try {
         byte[] bytes = new byte[16];
         bytes[0] = 86;
         bytes[1] = 83;
         bytes[2] = 84;
         // Bytes 3 to 6 hold the id high byte first, so 0x01020304 gives 01 02 03 04.
         bytes[3] = (byte)((id & -16777216) >> 24);
         bytes[4] = (byte)((id & 16711680) >> 16);
         bytes[5] = (byte)((id & '\uff00') >> 8);
         bytes[6] = (byte)(id & 255);
         byte[] nameBytes = name.toLowerCase().getBytes("UTF8");

         // Nine name bytes fill slots 7 to 15: shorter names are zero-padded and longer ones are
         // cut off after nine bytes.
         for (int index = 0; index <= 8; ++index) {
            bytes[7 + index] = index < nameBytes.length ? nameBytes[index] : 0;
         }

         String result = ByteEncoder.encode(bytes);

         assert SoundAssertions.checkSoundSecondary(result.length() == 32);

         return result;
      } catch (UnsupportedEncodingException e) {
         // UTF-8 is always available, so this wraps a checked exception that cannot arise in
         // practice.
         throw new IllegalStateException(e);
      }
   }

}
