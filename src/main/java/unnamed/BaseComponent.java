package unnamed;

/**
 * Base of the generated component classes: an indexed, attachable model node. Each subclass
 * pairs with the interface of its accessors and the type descriptor that describes it.
 */
public abstract class BaseComponent extends AbstractIndexedNode implements AttachableObject
{
	protected BaseComponent()
	{
	}

	// The component seen at each level of its type chain (D1): the generated subclasses narrow
	// these. A type facet is the descriptor that describes the component; a view facet is the
	// component itself.

	public Object getDetectorBaseType()
	{
		return getTypeDescriptor();
	}

	public Object getContextAltType()
	{
		return getTypeDescriptor();
	}

	public Object getDetectorBase()
	{
		return getTypeDescriptor();
	}

	public Object getContextAlt()
	{
		return getTypeDescriptor();
	}

	public Object getTrack4()
	{
		return getTypeDescriptor();
	}

	public Object getClip2()
	{
		return getTypeDescriptor();
	}

	public Object copyAsBaseComponent()
	{
		return this;
	}

	/** The node the component's attachments belong to: the component itself, unless a subclass names another. */
	@Override
	public AttachableObject getFactoryNode()
	{
		return this;
	}

	public Object copyAsIndexedNode()
	{
		return this;
	}

	public Object copyAsBaseHandle()
	{
		return this;
	}

	public Object copyAsBaseObject()
	{
		return this;
	}

	public Object asBaseComponent()
	{
		return this;
	}

	public Object asSourceAlt()
	{
		return this;
	}

	public Object asBaseHandle()
	{
		return this;
	}

	public Object asBaseObject()
	{
		return this;
	}

	public Object getDetectorType()
	{
		return getTypeDescriptor();
	}

	public Object copyIndexedNode()
	{
		return this;
	}

	public Object copyHandle()
	{
		return this;
	}

	public Object getDeviceType()
	{
		return getTypeDescriptor();
	}

	public Object getContextType()
	{
		return getTypeDescriptor();
	}

	public Object getTypeContext()
	{
		return getTypeDescriptor();
	}

	public Object getTrackType()
	{
		return getTypeDescriptor();
	}

	public Object copyComponent()
	{
		return this;
	}

	public Object copyContext()
	{
		return this;
	}

	public Object copyObject()
	{
		return this;
	}

	public Object copyGroup()
	{
		return this;
	}
}
