package unnamed;

/**
 * A plain selection click on a plug-in device panel: on release the device whose window was
 * pressed becomes the only selected one of the slot, and the slot shows it. A press outside every
 * window selects nothing.
 */
class PluginDeviceSelectionTarget extends AbstractDragInteraction {

    final PluginDeviceBase owner;
    final PluginDeviceSlot slot;

    PluginDeviceSelectionTarget(final PluginDeviceBase owner, final PluginDeviceSlot slot) {
        this.owner = owner;
        this.slot = slot;
    }

    @Override
    protected void onRelease(final InputModifiers inputModifiers) {
        super.onRelease(inputModifiers);
        final PluginDeviceWindow window = (PluginDeviceWindow) owner.findChildAt((long) getStartX(), (long) getStartY(), PluginDeviceWindow.class);
        if (window != null && window.getDevice() != null) {
            slot.selectOnly(window.getDevice());
            slot.commitSelection();
        }
    }
}
