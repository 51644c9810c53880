package unnamed;

/**
 * A press on the part of a plug-in device panel that no window covers: it opens the panel's
 * context menu at the pressed point.
 */
class PluginDeviceMenuTarget extends AbstractDragInteraction implements Interaction {

    final PluginDeviceBase owner;

    PluginDeviceMenuTarget(final PluginDeviceBase owner) {
        this.owner = owner;
    }

    @Override
    public void start(final Component component, final MouseButton button, final double x, final double y, final InputModifiers modifiers) {
        super.start(component, button, x, y, modifiers);
        final ContentBuilder builder = ContentBuilder.of(owner);
        owner.buildContextMenu(builder, x, y, modifiers);
        builder.showAt(new com.drarovan.base.geom.DoublePoint(x, y), true);
    }
}
