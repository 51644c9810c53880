package unnamed;

import com.drarovan.base.serial.KeyToken;

/**
 * A property holding one value of a type with a fixed binary form, such as a UUID.
 */
public abstract class ValueSerializer extends SerialValue
{
	protected ValueSerializer(final KeyToken key, final Object value)
	{
		super(key, value);
	}
}
