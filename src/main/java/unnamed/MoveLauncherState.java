package unnamed;

import java.util.List;

/**
 * The pending move (or copy) of launcher clips to the slots of a track: while the same drag goes
 * on, only the target slot changes.
 */
public class MoveLauncherState extends CommandHolder {
  private final List clips;
  private final Source source;
  private final SourceFormat format;
  private final TypedNode target;
  private final boolean move;
  private int slot;

  public MoveLauncherState(Project project, List clips, Source source, SourceFormat format, TypedNode target, int slot, boolean move) {
    super(project);
    this.clips = clips;
    this.source = source;
    this.format = format;
    this.target = target;
    this.slot = slot;
    this.move = move;
  }

  public TypedNode getTarget() {
    return target;
  }

  public SourceFormat getFormat() {
    return format;
  }

  public boolean isMove() {
    return move;
  }

  public int getSlot() {
    return slot;
  }

  public void setSlot(int slot) {
    this.slot = slot;
  }

  public List getClips() {
    return clips;
  }

  public Source getSource() {
    return source;
  }
}
