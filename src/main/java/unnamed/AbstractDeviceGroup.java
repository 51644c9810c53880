/*
 * Maps every inherited typed and copying view of a device group onto two methods. Each
 * getTypeAs... view returns getType, and each copyAs... view, and clone, returns duplicate.
 * Subclasses must supply duplicate. As written, getType throws, so every type view throws too
 * unless a subclass overrides getType.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

public abstract class AbstractDeviceGroup extends DeviceGroupBase implements DeviceGroupSpec
{
	protected AbstractDeviceGroup()
	{
	}

	protected final void initDeviceGroup()
	{
	}

	/**
	 * Each copyAs... method and clone delegate here, so each concrete subclass decides how a copy
	 * is made.
	 */
	public abstract DeviceGroup duplicate();

	public SpecialBooleanValueAtom getType()
	{
		// Every getTypeAs... method below calls this, so all of them throw IllegalStateException
		// until a subclass overrides it.
		throw new IllegalStateException();
	}

	@Override
	public Context2 copyAsContext()
	{
		return duplicate();
	}

	@Override
	public Device2 getTypeAsDevice()
	{
		return getType();
	}

	@Override
	public DeviceGroupBaseType getTypeAsDeviceGroupBase()
	{
		return getType();
	}

	@Override
	public DeviceGroupBase copyAsDeviceGroupBase()
	{
		return duplicate();
	}

	@Override
	public ModulationTarget copyAsModulationTarget()
	{
		return duplicate();
	}

	@Override
	public ModulationTargetType getTypeAsModulationTarget()
	{
		return getType();
	}

	@Override
	public LayeredObjectType getTypeAsLayeredObject()
	{
		return getType();
	}

	@Override
	public LayeredObject copyAsLayeredObject()
	{
		return duplicate();
	}

	@Override
	public DetectorBase getTypeAsBinding()
	{
		return getType();
	}

	@Override
	public BaseComponent copyAsBinding()
	{
		return duplicate();
	}

	@Override
	public ContextAlt getTypeAsContextAlt()
	{
		return getType();
	}

	@Override
	public AbstractIndexedNode copyAsIndexedNode()
	{
		return duplicate();
	}

	@Override
	public TextContext getTypeAsBounds()
	{
		return getType();
	}

	@Override
	public BaseHandle copyAsHandle()
	{
		return duplicate();
	}

	@Override
	public Track4 getTypeAsTrack()
	{
		return getType();
	}

	@Override
	public BaseObject copyAsBaseObject()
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
