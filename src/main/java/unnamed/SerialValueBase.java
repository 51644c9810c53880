package unnamed;

import com.drarovan.base.serial.DocumentWriter;
import com.drarovan.base.serial.KeyToken;

import java.io.IOException;

/**
 * A property that keeps its content in its own fields rather than in one value.
 */
public abstract class SerialValueBase extends SerialValue
{
	protected SerialValueBase(final KeyToken key)
	{
		super(key, null);
	}

	@Override
	protected final void write(final DocumentWriter writer, final SerialContext context)
		throws IOException
	{
		this.writeBody(writer, context);
	}

	protected abstract void writeBody(DocumentWriter writer, SerialContext context)
		throws IOException;
}
