package unnamed;

import com.drarovan.base.serial.DocumentWriter;
import com.drarovan.base.serial.KeyToken;

import java.io.IOException;
import java.util.Objects;

/**
 * One property of a document object held in memory for conversion: its key and its value. Each
 * subclass writes the value of its type.
 */
public abstract class SerialValue
{
	private final KeyToken key;
	private Object value;

	protected SerialValue(final KeyToken key, final Object value)
	{
		assert SerialDomAssertions.checkSerialDom(key != null);
		this.key = key;
		this.value = value;
	}

	public KeyToken getKey()
	{
		return this.key;
	}

	public Object getValue()
	{
		return this.value;
	}

	public void setValue(final Object value)
	{
		this.value = value;
	}

	/**
	 * Writes the value; the key is written by the object that holds the property.
	 */
	protected abstract void write(DocumentWriter writer, SerialContext context)
		throws IOException;

	/**
	 * True when the other property is of the same type and holds an equal value.
	 */
	public boolean sameAs(final SerialValue other)
	{
		return other != null && other.getClass() == this.getClass() && Objects.deepEquals(this.value, other.value);
	}
}
