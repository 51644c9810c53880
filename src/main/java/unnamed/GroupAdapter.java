/*
 * Exposes each node's activated flag as a per-group boolean through GroupBooleanAccessor.
 */
package unnamed;

import com.drarovan.ramona.core.Group;

class GroupAdapter extends GroupBooleanAccessor {
	final NodeInspector owner;

	GroupAdapter(NodeInspector owner) {
		super();

		this.owner = owner;
	}

	public boolean isActive(ActivatableNode node) {
		return node.isActivated();
	}

	protected void setActive(ActivatableNode node, boolean active) {
		node.setActivated(active);
	}

	@Override
	protected void setGroupActive(Group group, boolean active) {
		// Every group passed in must be an ActivatableNode; any other type throws
		// ClassCastException.
		this.setActive((ActivatableNode) group, active);
	}

	@Override
	public boolean isGroupActive(Group group) {
		return this.isActive((ActivatableNode) group);
	}
}
