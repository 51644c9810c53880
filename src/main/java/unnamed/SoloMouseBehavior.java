/*
 * Mouse behaviour for a solo button. It acts only on the selection button, sets the panel's solo
 * setting when the button is released, and gives a separate tooltip when the exclusive modifier is
 * held.
 */
package unnamed;

class SoloMouseBehavior implements ButtonStateListener {
    final HitResult track;
    final NestedDeviceChain panel;

    SoloMouseBehavior(HitResult track, NestedDeviceChain panel) {
        this.track = track;
        this.panel = panel;
    }

    @Override
    public void onPress(MouseButton mouseButton, InputModifiers inputModifiers) {
    }

    @Override
    public String getTooltip(InputModifiers inputModifiers) {
        if (inputModifiers.isExclusive()) {
            return AppContext.getString("mouse.solo_exclusive.desc");
        }
        return AppContext.getString("mouse.solo.desc");
    }

    @Override
    public void onRelease(MouseButton mouseButton, InputModifiers inputModifiers) {
        if (mouseButton.equals(MouseButton.SELECTION)) {
            // The value written is the modifier state: an exclusive release sets solo to true, and
            // a plain release sets it to false.
            panel.getSoloSetting().setValue(inputModifiers.isExclusive());
        }
    }

    @Override
    public boolean handles(MouseButton mouseButton, InputModifiers inputModifiers) {
        return mouseButton.equals(MouseButton.SELECTION);
    }
}
