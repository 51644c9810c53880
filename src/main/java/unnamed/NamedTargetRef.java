/*
 * Reference to a DocumentRewriter paired with a label; it is written into a document and compared
 * by target identity and label.
 */
package unnamed;

import com.drarovan.base.serial.DocumentWriter;

import java.io.IOException;

public class NamedTargetRef implements ReferenceTarget
{
	private DocumentRewriter target;
	private String label;

	public NamedTargetRef(DocumentRewriter target, String label)
	{
		this.target = target;
		this.label = label;
	}

	public NamedTargetRef()
	{
	}

	public String getLabel()
	{
		return label;
	}

	public void setLabel(String label)
	{
		this.label = label;
	}

	public DocumentRewriter getTarget()
	{
		return target;
	}

	public void setTarget(DocumentRewriter target)
	{
		this.target = target;
	}

	@Override
	public void write(DocumentWriter output, SerialContext documentContext) throws IOException
	{

		output.begin();

		// check if target is available in context
		int ref = documentContext.getId(target);
		// An id of 0 means the context has no id for the target, so the target is written in full;
		// otherwise only its id is written. The label is written after either form.
		if (ref == 0)
		{
			target.write(output, documentContext);
		}
		else
		{
			output.writeInt(ref);
		}

		// finally add the label
		output.writeString(label);

	}

	/**
	 * Equal only to another NamedTargetRef that holds the very same target instance and an equal
	 * label. This side's label must be non-null.
	 */
	@Override
	public boolean equalsTarget(ReferenceTarget other)
	{
		if (!(other instanceof NamedTargetRef))
		{
			return false;
		}
		NamedTargetRef that = (NamedTargetRef) other;
		return this.target == that.target && label.equals(that.label);
	}

}
