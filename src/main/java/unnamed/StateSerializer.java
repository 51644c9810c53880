package unnamed;

import com.drarovan.base.serial.KeyToken;

/**
 * A property holding stored state as raw data.
 */
public abstract class StateSerializer extends SerialValue
{
	protected StateSerializer(final KeyToken key, final Object value)
	{
		super(key, value);
	}
}
