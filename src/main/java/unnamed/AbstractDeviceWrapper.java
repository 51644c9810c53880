/*
 * Base for device wrappers that answers each facet accessor with one of two objects: a copy of
 * itself made by the DeviceRootNode singleton, or the singleton itself. Node-typed accessors
 * (base, wrapper, factory, parent, host spec, core node, clone) go through getDevice, and
 * type-typed ones go through getRoot.
 */
package unnamed;

import com.drarovan.ramona.core.Context;
import com.drarovan.ramona.core.CoreNode;

public abstract class AbstractDeviceWrapper extends BaseWrapper implements LocationNode  {
	protected AbstractDeviceWrapper() {
	}

	protected final void initDeviceWrapper() {
	}

	/**
	 * Casts this to DeviceNode first, so a subclass must also be a DeviceNode or the cast throws
	 * ClassCastException.
	 */
	public  DeviceNode getDevice()
  {
      return (DeviceNode) DeviceRootNode.INSTANCE.copyOf((DeviceNode) this);
  }

	public DeviceRootNode getRoot() {
		return DeviceRootNode.INSTANCE;
	}

	@Override
	public BaseWrapper getBase() {
		return getDevice();
	}

	@Override
	public TextContext getTextContext() {
		return getRoot();
	}

	@Override
	public Context getCoreObject() {
		return getDevice();
	}

	@Override
	public WrapperType getWrapperType() {
		return getRoot();
	}

	@Override
	public WrapperNode getWrapperNode() {
		return getDevice();
	}

	@Override
	public HostType getHostType() {
		return getRoot();
	}

	@Override
	public FactoryNode getFactoryNode() {
		return getDevice();
	}

	@Override
	public HostRootType getHostRoot() {
		return getRoot();
	}

	@Override
	public ParentNode getParentNode() {
		return getDevice();
	}

	@Override
	public HostDescriptor getHostDesc() {
		return getRoot();
	}

	@Override
	public HostSpec getHostSpec() {
		return getDevice();
	}

	@Override
	public CoreNode getCoreNode() {
		return getDevice();
	}

	@Override
	public TypeDescriptor getTypeDescriptor() {
		return getRoot();
	}

	@Override
	public Object clone() {
		return getDevice();
	}

	@Override
	public LocationNodeType getLocationRoot() {
		return getRoot();
	}
}
