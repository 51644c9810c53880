/*
 * Serial property that keeps a double under its key and writes it back out as a boxed double.
 */
package unnamed;

import com.drarovan.base.serial.DocumentWriter;
import com.drarovan.base.serial.KeyToken;

import java.io.IOException;

/**
 * A property holding a double.
 */
public class DoubleElement extends SerialValue
{
	public DoubleElement(final KeyToken key, final double value)
	{
		super(key, Double.valueOf(value));
	}

	@Override
	protected void write(final DocumentWriter writer, final SerialContext context)
		throws IOException
	{
		// Converting through Number writes any held number as a double, and a non-number value
		// would throw ClassCastException.
		writer.value(Double.valueOf(((Number) getValue()).doubleValue()));
	}
}
