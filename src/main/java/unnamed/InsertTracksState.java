package unnamed;

import java.util.List;

/**
 * The pending insert of tracks with their clips at the end of a group: while the same drag goes
 * on, only the target slot changes.
 */
public class InsertTracksState extends CommandHolder {
  private final TypedTreeGroup group;
  private final List clips;
  private final TreeItem sourceItem;
  private final ArrangerSourceFormat format;
  private final boolean copy;
  private int slot;

  public InsertTracksState(TypedTreeGroup group, List clips, TreeItem sourceItem, ArrangerSourceFormat format, int slot, boolean copy) {
    super(group.getProject());
    this.group = group;
    this.clips = clips;
    this.sourceItem = sourceItem;
    this.format = format;
    this.slot = slot;
    this.copy = copy;
  }

  public TypedTreeGroup getGroup() {
    return group;
  }

  public TreeItem getSourceItem() {
    return sourceItem;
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
}
