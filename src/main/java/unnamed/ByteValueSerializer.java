/*
 * Writes a key/byte pair by emitting the stored byte with the writer's writeByte.
 */
package unnamed;

import com.drarovan.base.serial.DocumentWriter;
import com.drarovan.base.serial.KeyToken;

import java.io.IOException;

public class ByteValueSerializer extends SerialValue
{
	public ByteValueSerializer(final KeyToken key, final byte value)
	{
		super(key, value);
	}

	@Override
	protected void write(final DocumentWriter out, final SerialContext context)
		throws IOException
	{
		// The constructor boxes its byte into the superclass value, so this unboxing cast matches
		// it.
		out.writeByte(((Byte) getValue()).byteValue());
	}

}
