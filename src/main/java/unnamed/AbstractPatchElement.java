/*
 * Ties a patch element implementation to the PatchElementType registry, so each type getter
 * returns that one singleton. Each "as" conversion returns the object the registry resolves for
 * this instance. That same object answers for every role: patch node, patch item, port owner,
 * named element, parameter owner, model element, context and group. clone takes the same path and
 * returns that object, not a fresh copy. setUp and checkInvariants add no behaviour.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

import com.drarovan.ramona.core.ModelElement;
public abstract class AbstractPatchElement
extends EditableContainerElement
implements PatchElementModel
{
	protected AbstractPatchElement() {

	}

	protected final void setUp() {
	}

	public PatchElement getCore() {
		// The cast to PatchElement needs the concrete subclass to implement it, or it throws
		// ClassCastException at run time.
		return (PatchElement)PatchElementType.INSTANCE.resolve((PatchElement)this);
	}

	public PatchElementType getRegistry() {
		return PatchElementType.INSTANCE;
	}

	@Override public void checkInvariants()
	throws InvariantFailedException {
		super.checkInvariants();
	}

	@Override public EditableContainerElementType getEditableContainerElementType() {
		return getRegistry();
	}

	@Override public EditableContainerElement asEditableContainerElement() {
		return getCore();
	}

	@Override public AtomType getAtomType() {
		return getRegistry();
	}

	@Override public Context2 asContext() {
		return getCore();
	}

	@Override public PatchNodeType getPatchNodeType() {
		return getRegistry();
	}

	@Override public PatchNode asPatchNode() {
		return getCore();
	}

	@Override public PatchItemType getPatchItemType() {
		return getRegistry();
	}

	@Override public PatchItem asPatchItem() {
		return getCore();
	}

	@Override public PortOwnerType getPortOwnerType() {
		return getRegistry();
	}

	@Override public PortOwner asPortOwner() {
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

	@Override public Object clone() {
		return getCore();
	}
}
