package unnamed;

import com.drarovan.base.serial.DocumentWriter;

import java.io.IOException;

/**
 * A reference to a document object held elsewhere in the document.
 */
public class ReferenceWrapper implements ReferenceTarget
{
	private final DocumentRewriter target;

	public ReferenceWrapper(final DocumentRewriter target)
	{
		this.target = target;
	}

	public DocumentRewriter getTarget()
	{
		return this.target;
	}

	/**
	 * The object referred to; the same as {@link #getTarget()}.
	 */
	public DocumentRewriter getDocument()
	{
		return this.target;
	}

	@Override
	public void write(final DocumentWriter output, final SerialContext context)
		throws IOException
	{
		if (this.target == null) {
			output.value(null);
		} else {
			this.target.write(output, context);
		}
	}

	@Override
	public boolean equalsTarget(final ReferenceTarget other)
	{
		return other instanceof ReferenceWrapper && ((ReferenceWrapper) other).target == this.target;
	}
}
