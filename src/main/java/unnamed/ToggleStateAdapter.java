/*
 * Toggle state that maps a node's on/off state to the mute flag of its track bank. The Group
 * overloads cast the group to TypedNode and delegate.
 */
package unnamed;

class ToggleStateAdapter extends ToggleStateBase {

	ToggleStateAdapter(ToggleOwner owner) {
		this.owner = owner;
	}

	final ToggleOwner owner;

	/**
	 * Reads and sets mute, so state read and state written agree.
	 */
	public boolean getState(TypedNode node) {
		return node.getTrackBank().isMuted();
	}

	protected void setState(TypedNode node, boolean state) {
		Track2 track = node.getTrackBank();
		// Writes are dropped when the project is not editable, so the mute state stays as it was.
		if (track.getProject().isEditable()) {
			track.setMuted(state);
		}
	}

	@Override
	protected void setState(com.drarovan.ramona.core.Group group, boolean state) {
		setState((TypedNode) group, state);
	}

	@Override
	public boolean getState(com.drarovan.ramona.core.Group group) {
		return getState((TypedNode) group);
	}
}
