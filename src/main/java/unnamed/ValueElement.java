package unnamed;

import com.drarovan.base.serial.DocumentWriter;
import com.drarovan.base.serial.KeyToken;

import java.io.IOException;

/**
 * A property holding a plain value without a property type of its own: a string, a short, a
 * float, a string array, or null.
 */
public class ValueElement extends SerialValue
{
	public ValueElement(final KeyToken key, final Object value)
	{
		super(key, value);
	}

	@Override
	protected void write(final DocumentWriter writer, final SerialContext context)
		throws IOException
	{
		writer.value(getValue());
	}
}
