package unnamed;

import com.drarovan.base.serial.KeyToken;

/**
 * A property whose value is of the type T.
 */
public abstract class ValueWriter<T> extends SerialValue
{
	protected ValueWriter(final KeyToken key, final T value)
	{
		super(key, value);
	}

	@Override
	@SuppressWarnings("unchecked")
	public T getValue()
	{
		return (T) super.getValue();
	}
}
