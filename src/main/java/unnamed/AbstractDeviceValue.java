/*
 * Ties a device value to the single DeviceValueType.INSTANCE. That instance is returned as its
 * type and used to make its copies. All getTypeAs... views return getType. All copyAs... views,
 * and clone, return duplicate. The invariant check adds nothing of its own and runs only the
 * inherited checks.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

abstract public class AbstractDeviceValue extends ModuleBase2 implements DeviceValueSpec
{
	protected AbstractDeviceValue()
	{
	}

	protected final void initDeviceValue()
	{
	}

	public DeviceValue duplicate()
	{
		// Throws ClassCastException if this is not a DeviceValue. Otherwise the copy made by the
		// type object is cast back to DeviceValue.
		return (DeviceValue)DeviceValueType.INSTANCE.duplicate((Context2)(DeviceValue)this);
	}

	public DeviceValueType getType()
	{
		return DeviceValueType.INSTANCE;
	}

	@Override
	public void checkInvariants() throws InvariantFailedException
	{
		// Adds no checks of its own; an InvariantFailedException can only come from the superclass
		// checks.
		super.checkInvariants();
	}

	@Override
	public DeviceValueType getTypeAsModuleBase()
	{
		return getType();
	}

	@Override
	public ModuleBase2 copyAsModuleBase()
	{
		return duplicate();
	}

	@Override
	public Device2 getTypeAsDevice()
	{
		return getType();
	}

	@Override
	public Context2 copyAsContext()
	{
		return duplicate();
	}

	@Override
	public CellWidget getTypeAsCellWidget()
	{
		return getType();
	}

	@Override
	public AbstractTimelineBase copyAsTimelineBase()
	{
		return duplicate();
	}

	@Override
	public PeerBounds getTypeAsBounds()
	{
		return getType();
	}

	@Override
	public EditorBounds copyAsHandle()
	{
		return duplicate();
	}

	@Override
	public PeerInput getTypeAsTrack()
	{
		return getType();
	}

	@Override
	public Component copyAsBaseObject()
	{
		return duplicate();
	}

	@Override
	public PeerTiming getTypeAsPeerTiming()
	{
		return getType();
	}

	@Override
	public EditorDelegate copyAsEditorDelegate()
	{
		return duplicate();
	}

	@Override
	public Group copyAsGroup()
	{
		return duplicate();
	}

	@Override
	public Clip2 getTypeAsClip()
	{
		return getType();
	}

	@Override
	public Object clone()
	{
		return duplicate();
	}

}
