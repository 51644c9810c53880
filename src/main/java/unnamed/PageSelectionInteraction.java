package unnamed;

/**
 * A click on the remote controls panel that selects the page under the pointer.
 */
class PageSelectionInteraction extends AbstractDragInteraction {
  final RemoteControlsPanel owner;

  PageSelectionInteraction(RemoteControlsPanel owner) {
    this.owner = owner;
  }

  @Override
  protected void onRelease(InputModifiers modifiers) {
    super.onRelease(modifiers);
    final RemoteControlsPageWidget page = owner.pageAt(getStartX(), getStartY());
    if (page != null) owner.getPageList().select(page.getPage());
  }
}
