/*
 * Wraps a ProcessorControl and presents this module under several roles, each mapped to the
 * subclass's getCore. Every type getter goes through unsupportedProcessor, which throws
 * IllegalStateException. setProcessor must run before getProcessor or getControl are used, or both
 * return null.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

public abstract class AbstractProcessor
extends Module
implements ProcessorHolder
{
	protected ProcessorControl processor;

	protected AbstractProcessor() {

	}

	protected final void setProcessor(ProcessorControl processor) {
		// Null is rejected only when assertions are enabled.
		assert ProcessorAssertions.check(processor != null);
		this.processor = processor;
	}

	public abstract ProcessorModule getCore();

	public ProcessorModuleType unsupportedProcessor() {
		// Declared with a type return so the getters can return its call, but it never returns
		// normally.
		throw new IllegalStateException();
	}

	public ProcessorControl getProcessor() {
		return processor;
	}

	@Override public ModuleType getModuleType() {
		return unsupportedProcessor();
	}

	@Override public Module asModule() {
		return getCore();
	}

	@Override public AtomType getAtomType() {
		return unsupportedProcessor();
	}

	@Override public Context2 asContext() {
		return getCore();
	}

	@Override public ControlOwnerType getControlOwnerType() {
		return unsupportedProcessor();
	}

	@Override public ControlOwner asControlOwner() {
		return getCore();
	}

	@Override public StatefulElementType getStatefulElementType() {
		return unsupportedProcessor();
	}

	@Override public StatefulElement asStatefulElement() {
		return getCore();
	}

	@Override public HierarchyElementType getHierarchyElementType() {
		return unsupportedProcessor();
	}

	@Override public HierarchyElement asHierarchyElement() {
		return getCore();
	}

	@Override public ProcessorModule asGroup() {
		return getCore();
	}

	@Override public ObjectType getObjectType() {
		return unsupportedProcessor();
	}

	@Override public Object clone() {
		return getCore();
	}

	@Override public StatefulControl getControl() {
		// The stored processor also serves as the stateful control this module exposes.
		return getProcessor();
	}
}
