/*
 * Base for a binary-valued node that keeps a byte array and answers its type, node, handle, meta
 * and clone queries through the shared BinaryParameterType singleton. Subclasses fill the bytes
 * through setData, and handle lookups wrap this object through that type.
 */
package unnamed;

public abstract class AbstractBinaryParameter
extends com.drarovan.ramona.core.Group
implements BinaryValueHolder
{
	protected byte[] data = null;

	protected AbstractBinaryParameter()
	{
	}

	protected final void setData( byte[] data )
	{
		this.data = data;
	}

	public BinaryParameter asHandle()
	{
		return (BinaryParameter)BinaryParameterType.INSTANCE.wrap( (com.drarovan.ramona.core.Context2)this );
	}

	public BinaryParameterType getType()
	{
		return BinaryParameterType.INSTANCE;
	}

	/**
	 * Returns the stored array itself, so changes to it are seen by this object.
	 */
	public byte[] getData()
	{
		return this.data;
	}

	@Override
	public com.drarovan.ramona.core.Group getNode()
	{
		return asHandle();
	}

	@Override
	public Device2 getTypeInfo()
	{
		return getType();
	}

	@Override
	public com.drarovan.ramona.core.Context2 getHandle()
	{
		return asHandle();
	}

	@Override
	public Clip2 getMeta()
	{
		return getType();
	}

	@Override
	public Object clone()
	{
		// Returns the handle wrapper rather than a copy of the bytes.
		return asHandle();
	}
}
