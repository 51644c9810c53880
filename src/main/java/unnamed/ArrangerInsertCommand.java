package unnamed;

import java.util.List;

/**
 * Inserts tracks' clips into the arranger of a track at a position. While the same drag goes on,
 * the track updates the running command's position instead of starting another.
 */
public class ArrangerInsertCommand extends CommandHolder {
  private final TypedNode target;
  private final List items;
  private final boolean copy;
  private final WarpSettings mode;
  private double position;

  public ArrangerInsertCommand(TypedNode target, List items, double position, boolean copy, WarpSettings mode) {
    super(target.getProject());
    this.target = target;
    this.items = items;
    this.position = position;
    this.copy = copy;
    this.mode = mode;
  }

  public TypedNode getTarget() {
    return target;
  }

  public List getItems() {
    return items;
  }

  public boolean isCopy() {
    return copy;
  }

  public WarpSettings getMode() {
    return mode;
  }

  public double getPosition() {
    return position;
  }

  public void setPosition(double position) {
    this.position = position;
  }

  /** Places the clips at the position. */
  public void startVoice() {
    try {
      target.placeArrangerClips(items, position, copy, this, mode);
    } catch (TrackException e) {
      Diagnostics.log.error("Could not insert arranger clips", e);
    }
  }

  public void stopVoice() {
  }
}
