package unnamed;

class AssertionMenuAction extends AbstractDragInteraction {
  final String label;
  final AssertionInfoWidget owner;

  /**
   * Fields are assigned before super(), which relies on flexible constructor bodies.
   */
  AssertionMenuAction(AssertionInfoWidget widget, String text) {
    owner = widget;
    label = text;
    super();
  }

  @Override
  protected void onRelease() {
    super.onRelease();
    // Releasing copies the label only when it is non-null and non-empty.
    if (this.label != null && !this.label.isEmpty()) {
      TestRunnerPanel.copyToClipboard(owner, this.label);
    }
  }
}
