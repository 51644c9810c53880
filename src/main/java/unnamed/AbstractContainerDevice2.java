/*
 * Holds a container device's children, its modulators and an optional controller, and makes this
 * object the parent of each. Accessors return read-only views, with arguments checked by
 * assertions. A subclass calls attach to fill the lists; until then the list getters return empty
 * lists, the counts return zero and the index lookups return -1. Every type getter returns the
 * single ContainerDevice2Type registry. Every "as" conversion, and clone, returns the object that
 * registry resolves for this instance.
 */
package unnamed;

import com.drarovan.flt.document.core.master.device.DeviceElement;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class AbstractContainerDevice2
extends AbstractContainerDevice
implements DeviceContainer
{
	protected List children;
	protected List modulators;
	protected Modulator controller;

	protected AbstractContainerDevice2() {

	}

	/**
	 * Copies both lists, so later edits to the caller's lists don't reach this container. It then
	 * registers this as parent of each element under the registry field for its role. A null
	 * controller leaves any controller already set in place.
	 */
	protected final void attach(List childList, List modulatorList, Modulator newController) {
		this.children = new ArrayList(childList);
		for (final AbstractContainerDevice child : (List<AbstractContainerDevice>)childList)
			child.setParent(getRegistry().childrenField(), this);
		this.modulators = new ArrayList(modulatorList);
		for (final Modulator modulator : (List<Modulator>)modulatorList)
			modulator.setParent(getRegistry().modulatorsField(), this);
		if (newController != null) {
			this.controller = newController;
			this.controller.setParent(getRegistry().controllerField(), this);
		}
	}

	public ContainerDevice2 getCore() {
		// Resolves this instance through the registry; clone and all the "as" methods return this
		// result.
		return (ContainerDevice2)ContainerDevice2Type.INSTANCE.resolve((ContainerDevice2)this);
	}

	public ContainerDevice2Type getRegistry() {
		return ContainerDevice2Type.INSTANCE;
	}

	@Override public List getChildren() {
		assert ContainerAssertions.check(isValid());
		if (children == null)
			return Collections.EMPTY_LIST;
		return Collections.unmodifiableList(children);
	}

	public int getChildCount() {
		assert ContainerAssertions.check(isValid());
		if (children == null)
			return 0;
		return children.size();
	}

	/**
	 * Bounds are checked only by assertions; with assertions disabled, a bad index reaches the
	 * list's own bounds check.
	 */
	public AbstractContainerDevice getChild(int i) {
		assert ContainerAssertions.check(i >= 0);
		assert ContainerAssertions.check(i < getChildCount());
		assert ContainerAssertions.check(isValid());
		return (AbstractContainerDevice)children.get(i);
	}

	public int indexOfChild(DeviceElement element) {
		assert ContainerAssertions.check(element != null);
		assert ContainerAssertions.check(element instanceof AbstractContainerDevice);
		assert ContainerAssertions.check(isValid());
		if (children == null)
			return -1;
		// Returns -1 when the element is absent, matching List.indexOf.
		return children.indexOf(element);
	}

	@Override public List getModulators() {
		assert ContainerAssertions.check(isValid());
		if (modulators == null)
			return Collections.EMPTY_LIST;
		return Collections.unmodifiableList(modulators);
	}

	public int getModulatorCount() {
		assert ContainerAssertions.check(isValid());
		if (this.modulators == null)
			return 0;
		return this.modulators.size();
	}

	public Modulator getModulator(int i) {
		assert ContainerAssertions.check(i >= 0);
		assert ContainerAssertions.check(i < getModulatorCount());
		assert ContainerAssertions.check(isValid());
		return (Modulator)this.modulators.get(i);
	}

	public int indexOfModulator(ModulatorElement modulator) {
		assert ContainerAssertions.check(modulator != null);
		assert ContainerAssertions.check(modulator instanceof Modulator);
		assert ContainerAssertions.check(isValid());
		if (modulators == null)
			return -1;
		// Same -1 rule as indexOfChild, applied to the modulator list.
		return modulators.indexOf(modulator);
	}

	public Modulator getController() {
		return this.controller;
	}

	@Override public AbstractContainerDeviceType getAbstractContainerDeviceType() {
		return getRegistry();
	}

	@Override public AbstractContainerDevice asAbstractContainerDevice() {
		return getCore();
	}

	@Override public AtomType getAtomType() {
		return getRegistry();
	}

	@Override public Context2 asContext() {
		return getCore();
	}

	@Override public Group asGroup() {
		return getCore();
	}

	@Override public ObjectType getObjectType() {
		return getRegistry();
	}

	@Override public Object clone() {
		// Returns the resolved core object, not a new copy.
		return getCore();
	}

	@Override public ModulatorElement getControllerRef() {
		return getController();
	}
}
