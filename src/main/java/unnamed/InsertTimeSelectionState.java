package unnamed;

import java.util.List;

/**
 * The pending insertion of tracks into the launcher from an arranger time selection: while the
 * same drag goes on, only the target slot changes.
 */
public class InsertTimeSelectionState extends CommandHolder {
  private final TypedTreeGroup group;
  private final int index;
  private final List clips;
  private final TypedNode sourceTrack;
  private final double start;
  private final double end;
  private final ArrangerSourceFormat format;
  private final boolean move;
  private int slot;

  public InsertTimeSelectionState(TypedTreeGroup group, int index, int slot, List clips, TypedNode sourceTrack,
      double start, double end, ArrangerSourceFormat format, boolean move) {
    super(group.findAncestor(Project.class));
    this.group = group;
    this.index = index;
    this.slot = slot;
    this.clips = clips;
    this.sourceTrack = sourceTrack;
    this.start = start;
    this.end = end;
    this.format = format;
    this.move = move;
  }

  /** The group the tracks are inserted into. */
  public TypedTreeGroup getGroup() {
    return group;
  }

  /** The index in the group where the tracks are inserted. */
  public int getIndex() {
    return index;
  }

  public List getClips() {
    return clips;
  }

  public TypedNode getSourceTrack() {
    return sourceTrack;
  }

  /** The start of the time selection. */
  public double getStart() {
    return start;
  }

  /** The end of the time selection. */
  public double getEnd() {
    return end;
  }

  public ArrangerSourceFormat getFormat() {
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
}
