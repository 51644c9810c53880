package unnamed;

class AssertionMenuAction extends AbstractDragInteraction {
  final String label;
  final AssertionInfoWidget owner;

  /**
   * Fields are assigned right after super() (the build targets Java 17, which has no flexible constructor bodies).
   */
  AssertionMenuAction(AssertionInfoWidget widget, String text) {
    super();
    owner = widget;
    label = text;
  }

  @Override
  protected void onRelease(InputModifiers modifiers) {
    super.onRelease(modifiers);
    // Releasing copies the label only when it is non-null and non-empty.
    if (this.label != null && !this.label.isEmpty()) {
      TestRunnerPanel.copyToClipboard(owner, this.label);
    }
  }
}
