/*
 * Ties a module implementation to the ConcreteModuleType registry. Each type getter returns that
 * one singleton. Each "as" conversion, and clone, returns the object the registry resolves for
 * this instance. Sizing adds its own rule: getSize reports the larger of the preferred width and
 * preferred height. setUp2 and checkInvariants add nothing beyond the superclass.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

public abstract class AbstractModule
extends ModuleBase2
implements ModuleModel
{
	protected AbstractModule() {

	}

	protected final void setUp2() {
	}

	public ConcreteModule getCore() {
		return (ConcreteModule)ConcreteModuleType.INSTANCE.resolve((ConcreteModule)this);
	}

	public ConcreteModuleType getRegistry() {
		return ConcreteModuleType.INSTANCE;
	}

	@Override public void checkInvariants()
	throws InvariantFailedException {
		super.checkInvariants();
	}

	@Override public ModuleBase2Type getModuleBase2Type() {
		return getRegistry();
	}

	@Override public ModuleBase2 asModuleBase2() {
		return getCore();
	}

	@Override public AtomType getAtomType() {
		return getRegistry();
	}

	@Override public Context2 asContext() {
		return getCore();
	}

	@Override public ProcessingElementType getProcessingElementType() {
		return getRegistry();
	}

	@Override public ProcessingElement asProcessingElement() {
		return getCore();
	}

	@Override public NamedElementType getNamedElementType() {
		return getRegistry();
	}

	@Override public NamedElement asNamedElement() {
		return getCore();
	}

	@Override public ParameterOwnerType getParameterOwnerType() {
		return getRegistry();
	}

	@Override public ParameterOwner asParameterOwner() {
		return getCore();
	}

	@Override public ModelElementType getModelElementType() {
		return getRegistry();
	}

	@Override public ModelElement asModelElement() {
		return getCore();
	}

	@Override public Group asGroup() {
		return getCore();
	}

	@Override public ObjectType getObjectType() {
		return getRegistry();
	}

	@Override public long getPreferredWidth() {
		return super.getPreferredWidth();
	}

	@Override public long getPreferredHeight() {
		// Height is read from the preferred size object, while width comes from the superclass
		// getter.
		return getPreferredSize().getHeight();
	}

	@Override public long getSize() {
		// For a preferred width of 120 and height of 80, this returns 120.
		return Math.max(getPreferredWidth(), getPreferredHeight());
	}

	@Override public Object clone() {
		return getCore();
	}
}
