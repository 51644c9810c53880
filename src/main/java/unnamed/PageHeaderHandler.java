package unnamed;

/**
 * Handles a click on the header of a preset page by opening the rename editor over it.
 */
class PageHeaderHandler extends AbstractDragInteraction {
    final RemoteControlPagesPanel owner;

    PageHeaderHandler(final RemoteControlPagesPanel owner) {
        this.owner = owner;
    }

    @Override
    public void handleEvent(final ActionEvent event) {
        super.handleEvent(event);
        if (event.getButton() == MouseButton.SELECTION && !event.getModifiers().hasAny()) {
            owner.startDrag();
            detachFromView();
        }
    }

    @Override
    public String getHint(final double rx, final double ry, final InputModifiers mod) {
        return Scheduler2.translate("mouse.rename.desc");
    }
}
