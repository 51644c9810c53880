/*
 * Writes a byte-array state value under a key: the constructor hands both to StateSerializer, and
 * write emits the stored array as raw bytes.
 */
package unnamed;

import java.io.IOException;

public class ByteArrayStateSerializer extends StateSerializer
{
   public ByteArrayStateSerializer( com.drarovan.base.serial.KeyToken key, byte[] values )
   {
      super( key, values );

      assert SerialDomAssertions.checkSerialDom( values != null );
   }

   @Override
   protected void write(
      com.drarovan.base.serial.DocumentWriter writer,
      SerialContext context )
      throws IOException
   {
      writer.writeBytes( (byte[]) getValue() );
   }
}
