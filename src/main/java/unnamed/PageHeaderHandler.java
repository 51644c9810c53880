package unnamed;

/**
 * Handles a click on the header of a preset page by opening the pages menu, as a click elsewhere
 * on the page stack does; a double click there renames the page (the panel's double-click action).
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
            owner.showPresetMenu();
            detachFromView();
        }
    }

    @Override
    public String getHint(final double rx, final double ry, final InputModifiers mod) {
        return Scheduler2.translate("mouse.remote_controls.open_menu");
    }
}
