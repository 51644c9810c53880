package unnamed;

/**
 * A drag that selects the cells of a drum pad grid; the modifier bits held at the start decide
 * whether it extends the selection.
 */
class SelectionDrag extends AbstractDragInteraction implements PointerInteraction {
  final DrumPadGrid owner;
  final int modifiers;

  SelectionDrag(DrumPadGrid owner, int modifiers) {
    this.owner = owner;
    this.modifiers = modifiers;
  }

  /** Whether the drag adds to the selection rather than replacing it. */
  public boolean isExtending() {
    return (modifiers & InputModifiers.SHIFT_BIT) != 0;
  }

  @Override
  protected void onMove(double x, double y) {
    super.onMove(x, y);
    owner.updateSelection(new SelectionChange(owner.positionToIndex((long) y, com.drarovan.base.geom.Orientation.VERTICAL),
        owner.positionToIndex((long) x, com.drarovan.base.geom.Orientation.HORIZONTAL)));
  }
}
