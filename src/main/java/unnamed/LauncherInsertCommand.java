package unnamed;

import java.util.List;

/**
 * Inserts tracks' clips into the launcher of a track at a scene. While the same drag goes on, the
 * track updates the running command's scene instead of starting another.
 */
public class LauncherInsertCommand extends CommandHolder {
  private final TypedNode target;
  private final List items;
  private final boolean copy;
  private int index;

  public LauncherInsertCommand(TypedNode target, List items, int index, boolean copy) {
    super(target.getProject());
    this.target = target;
    this.items = items;
    this.index = index;
    this.copy = copy;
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

  public int getIndex() {
    return index;
  }

  public void setIndex(int index) {
    this.index = index;
  }

  /** Places the clips at the scene. */
  public void startVoice() {
    try {
      target.placeLauncherClips(items, index, copy, this, null);
    } catch (TrackException e) {
      Diagnostics.log.error("Could not insert launcher clips", e);
    }
  }

  public void stopVoice() {
  }
}
