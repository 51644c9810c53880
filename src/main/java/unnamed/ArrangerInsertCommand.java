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

  @Override
  public String getName() {
    return "Insert Clips";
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

  /** The clips the command placed, with the lanes they went on. */
  private final java.util.Map<ClipEditorBase, ClipLane> placed = new java.util.LinkedHashMap<>();

  /** Notes a clip the command placed on the lane: undo takes it off, redo puts it back. */
  public void placed(ClipEditorBase clip, ClipLane lane) {
    placed.put(clip, lane);
  }

  /** The tracks the command made in groups for the clips (a group holds no clips of its own). */
  private final java.util.Map<TypedNode, TypedTreeGroup> madeTracks = new java.util.LinkedHashMap<>();

  /** Notes a track the command made at the end of the group: undo takes it out, redo puts it back. */
  public void madeTrack(TypedTreeGroup group, TypedNode track) {
    madeTracks.put(track, group);
  }

  @Override
  public void perform() {
    madeTracks.forEach((track, group) -> {
      if (track.getParent() == null) {
        group.insertTracks(java.util.List.of(track), group.size(), false, null);
      }
    });
    placed.forEach((clip, lane) -> {
      if (clip.getParent() == null) {
        lane.attachClip(clip);
      }
    });
  }

  @Override
  public void revert() {
    placed.forEach((clip, lane) -> ((ClipTrackBase) lane).removeEvent(clip, lane.getClips().indexOf(clip), false));
    madeTracks.forEach((track, group) -> group.removeNode(track));
  }
}
