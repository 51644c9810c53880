package unnamed;

import com.drarovan.base.geom.Orientation;

/**
 * Scrolls a drum pad grid along one axis: the range is the grid's extent, and positions snap
 * to its cells.
 */
class GridAxisControl implements Controllable {
  final DrumPadGrid owner;
  final Orientation orientation;

  GridAxisControl(DrumPadGrid owner, Orientation orientation) {
    this.owner = owner;
    this.orientation = orientation;
  }

  @Override
  public double getMinimum() {
    return 0.0;
  }

  @Override
  public double getMaximum() {
    return 200000.0;
  }

  /** At most one cell per step. */
  @Override
  public double maxSpeed() {
    return owner.gridToPosition(1L, orientation) - owner.gridToPosition(0L, orientation);
  }

  @Override
  public double limitAcceleration(double start, double end, double required) {
    final double limit = maxSpeed();
    return Math.max(-limit, Math.min(limit, required));
  }

  /** Snaps the position to the start of its cell. */
  @Override
  public long quantize(long position) {
    return owner.gridToPosition(owner.positionToIndex(position, orientation), orientation);
  }

  @Override
  public long getInitialDelay() {
    return 300L;
  }

  @Override
  public long getPeriod() {
    return 50L;
  }

  /** The grid's scroll position is not automatable. */
  @Override
  public boolean applyAutomation(ClipboardContent clipboard) {
    return false;
  }
}
