package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The tracks a copy or move of tracks takes, as a selection, and the new tracks the copy makes.
 */
public class CopyPlan implements Selection {
  private final List sourceTracks;
  private final boolean move;
  private final Set selected = new LinkedHashSet();
  private final List<TypedNode> newTracks = new ArrayList<>();

  public CopyPlan(List tracks) {
    this(tracks, false);
  }

  public CopyPlan(List tracks, boolean move) {
    this.sourceTracks = new ArrayList(tracks);
    this.move = move;
    this.selected.addAll(tracks);
  }

  public boolean isMove() {
    return move;
  }

  public List<TypedNode> getSourceTracks() {
    return sourceTracks;
  }

  /** The source tracks that carry devices. */
  public List<Track2> getSourceDeviceTracks() {
    final List<Track2> tracks = new ArrayList<>();
    for (Object track : sourceTracks) {
      if (track instanceof Track2) {
        tracks.add((Track2) track);
      }
    }
    return tracks;
  }

  /** The tracks made by the copy, filled as it is mapped. */
  public List<TypedNode> getNewTracks() {
    return newTracks;
  }

  @Override
  public Collection getSelectedItems() {
    return selected;
  }

  @Override
  public boolean isSelected(Object item) {
    return selected.contains(item);
  }

  @Override
  public void select(Object item) {
    selected.add(item);
  }

  @Override
  public void deselect(Object item) {
    selected.remove(item);
  }

  @Override
  public void setSelection(Collection collection) {
    selected.clear();
    selected.addAll(collection);
  }

  @Override
  public void selectAll() {
    selected.addAll(sourceTracks);
  }
}
