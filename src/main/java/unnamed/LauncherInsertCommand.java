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

  @Override
  public String getName() {
    return "Insert Launcher Clips";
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

  /** The slots the command filled, each with the clip it held before and the clip put there. */
  private final java.util.Map<LauncherSlot, Clip[]> placed = new java.util.LinkedHashMap<>();

  /** Notes a clip the command put in the slot in place of the one before: undo puts that back, redo the clip again. */
  public void placed(LauncherSlot slot, Clip before, Clip clip) {
    if (slot != null) {
      placed.put(slot, new Clip[] {before, clip});
    }
  }

  @Override
  public void perform() {
    placed.forEach((slot, clips) -> {
      if (slot.getClip() != clips[1]) {
        slot.setClip((SlotClip) clips[1]);
      }
    });
  }

  @Override
  public void revert() {
    placed.forEach((slot, clips) -> slot.setClip((SlotClip) clips[0]));
  }
}
