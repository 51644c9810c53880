package unnamed;

/**
 * Hovering over a drum pad grid: the grid shows the cell under the pointer.
 */
class HoverInteraction extends AbstractDragInteraction implements Interaction {
  final DrumPadGrid owner;

  HoverInteraction(DrumPadGrid owner) {
    this.owner = owner;
  }

  @Override
  protected void onMove(double x, double y) {
    super.onMove(x, y);
    owner.repaint();
  }
}
