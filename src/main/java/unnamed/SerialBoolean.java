/*
 * Stores a boolean property as a boxed Boolean and writes it as a plain document value.
 */
package unnamed;

import com.drarovan.base.serial.DocumentWriter;
import com.drarovan.base.serial.KeyToken;

import java.io.IOException;

/**
 * A property holding a boolean.
 */
public class SerialBoolean extends SerialValue
{
	public SerialBoolean(final KeyToken key, final boolean value)
	{
		// Boxing the value lets sameAs compare two boolean properties through Objects.deepEquals.
		super(key, Boolean.valueOf(value));
	}

	@Override
	protected void write(final DocumentWriter writer, final SerialContext context)
		throws IOException
	{
		writer.value(getValue());
	}
}
