package unnamed;

import java.util.List;

/**
 * The pending copy of arranger clips into the launcher of a track: while the same drag goes on,
 * only the target slot changes.
 */
public class CopyClipsState extends CommandHolder {
  private final List clips;
  private final TreeItem source;
  private final ArrangerSourceFormat format;
  private final TypedNode target;
  private final boolean copy;
  private int slot;

  public CopyClipsState(Project project, List clips, TreeItem source, ArrangerSourceFormat format, TypedNode target, int slot, boolean copy) {
    super(project);
    this.clips = clips;
    this.source = source;
    this.format = format;
    this.target = target;
    this.slot = slot;
    this.copy = copy;
  }

  public TypedNode getTarget() {
    return target;
  }

  public ArrangerSourceFormat getFormat() {
    return format;
  }

  public boolean isCopy() {
    return copy;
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

  public TreeItem getSource() {
    return source;
  }
}
