/*
 * Handles the solo button. Only the selection mouse button acts: on release it toggles solo for
 * the panel's current item, exclusively when a modifier is held, and the tooltip switches to
 * match.
 */
package unnamed;

class SoloActionHandler implements ButtonStateListener {
	SoloActionHandler(MuteSoloPanel panel) {
		owner = panel;
	}

	@Override
	public void onPress(MouseButton mouseButton, InputModifiers modifiers) {

	}

	@Override
	public String getTooltip(InputModifiers modifiers) {
		if (modifiers.isModifierPressed()) {
			return AppContext.translate("mouse.solo_exclusive.desc");
		}
		return AppContext.translate("mouse.solo.desc");
	}

	@Override
	public void onRelease(MouseButton mouseButton, InputModifiers modifiers) {
		NestedDeviceChain focusedObject = owner.getCurrentItem();
		// A press does nothing. A release with no focused item, or from another button, is
		// ignored.
		if (focusedObject != null && mouseButton.equals(MouseButton.SELECTION)) {
			focusedObject.getSession().toggleSolo(modifiers.isModifierPressed());
		}
	}

	@Override
	public boolean handles(MouseButton mouseButton, InputModifiers inputModifiers) {
		return mouseButton.equals(MouseButton.SELECTION);
	}

	final MuteSoloPanel owner;
}
