/*
 * Serializes its value under a key and version as a single int; getValue must hold an Integer,
 * because any other type fails the cast and null fails the unboxing.
 */
package unnamed;

import com.drarovan.base.serial.DocumentWriter;
import com.drarovan.base.serial.KeyToken;
import java.io.IOException;

public class IntegerSerialValue extends SerialValue {

   public IntegerSerialValue(KeyToken key, int version) {
      super(key, version);
   }

   @Override
   protected void write(DocumentWriter writer, SerialContext context) throws IOException {
      writer.writeInt(((Integer)this.getValue()).intValue());
   }
}
