/*
 * Base for track elements that answer every TrackRefs view by forwarding to one of two objects:
 * the SharedType singleton for type-side views, or the device node that SharedType resolves from
 * this element for node-side views. The constructor and touch do nothing, and validate only runs
 * the inherited checks.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

public abstract class AbstractTrackElement extends TrackNodeBase implements TrackRefs
{
	protected AbstractTrackElement()
	{}

	protected final void touch()
	{}

	public TrackDeviceNode getDeviceNode()
	{
		// Resolve receives this object cast to TrackDeviceNode and then Context2, so the call
		// requires the instance to be a TrackDeviceNode; each call resolves again and nothing is
		// cached.
		return (TrackDeviceNode)SharedType.INSTANCE.resolve((Context2)(TrackDeviceNode)this);
	}

	public SharedType getSharedType()
	{
		return SharedType.INSTANCE;
	}

	@Override
	public void validate() throws InvariantFailedException
	{
		super.validate();
	}

	/**
	 * The type-side views (descriptor, type ref, Elastique ref, cell widget, peer bounds, input
	 * and timing, clip) all return the same SharedType singleton.
	 */
	@Override
	public TypeDescriptor getTypeDescriptor()
	{
		return this.getSharedType();
	}

	/**
	 * The node-side views (parent, device ref, drop target, timeline, editor bounds and delegate,
	 * component, group) each go through getDeviceNode's resolve.
	 */
	@Override
	public TrackNodeBase asParentNode()
	{
		return this.getDeviceNode();
	}

	@Override
	public Device2 asTypeRef()
	{
		return this.getSharedType();
	}

	@Override
	public com.drarovan.ramona.core.Context2 asDeviceRef()
	{
		return this.getDeviceNode();
	}

	@Override
	public ElastiqueRef asElastiqueRef()
	{
		return this.getSharedType();
	}

	@Override
	public AbstractSampleDropTarget asSampleDropTarget()
	{
		return this.getDeviceNode();
	}

	@Override
	public CellWidget asCellWidget()
	{
		return this.getSharedType();
	}

	@Override
	public AbstractTimelineBase asTimelineBase()
	{
		return this.getDeviceNode();
	}

	@Override
	public PeerBounds asPeerBounds()
	{
		return this.getSharedType();
	}

	@Override
	public EditorBounds asEditorBounds()
	{
		return this.getDeviceNode();
	}

	@Override
	public PeerInput asPeerInput()
	{
		return this.getSharedType();
	}

	@Override
	public Component asComponent()
	{
		return this.getDeviceNode();
	}

	@Override
	public PeerTiming asPeerTiming()
	{
		return this.getSharedType();
	}

	@Override
	public EditorDelegate asEditorDelegate()
	{
		return this.getDeviceNode();
	}

	@Override
	public Group asGroup()
	{
		return this.getDeviceNode();
	}

	@Override
	public Clip2 asClip()
	{
		return this.getSharedType();
	}

	/**
	 * Returns the resolved device node, not a new object.
	 */
	@Override
	public Object clone()
	{
		return this.getDeviceNode();
	}
}
