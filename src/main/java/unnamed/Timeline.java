package unnamed;

import java.util.List;

/**
 * The timeline of a track: where it starts and how long it is, its lanes, and what lies at a
 * position. It is also the way the track's view maps and snaps time (its warp mode), as the
 * automation lanes read it.
 */
public interface Timeline extends WarpMode2 {

  double getStartTime();

  double getLength();

  /** The range that plays. */
  Timeline getPlayRange();

  int getLaneCount();

  TimelineLane getLane(int index);

  /** What tells of the timeline's changes: the list its observers are attached to (getObservers). */
  default MessageList getChangeSignal() {
    return getObservers();
  }

  /** The group that holds the timeline's clips (its clip lanes). */
  com.drarovan.ramona.core.Group getClipGroup();

  /** The item at position, or null. */
  Object lookup(double position);

  /** Puts items into the lane at laneIndex. */
  void applyItems(List items, int laneIndex);

  /**
   * Inserts pasted notes into the clip of the track at the slot and index, between startBeat and
   * endBeat; commitNotes takes the same arguments and makes the insert final.
   */
  void insertNotes(com.drarovan.flt.document.core.iface.ProjectDocument document, OrderedMarker target, OrderedMarker track,
      PaintTarget clip, double offset, double baseOffset, int slot, int index, boolean replace, WarpMode2 warpMode,
      double startBeat, double endBeat, boolean selected, boolean relativeTiming, java.util.Map parameters);

  void commitNotes(com.drarovan.flt.document.core.iface.ProjectDocument document, OrderedMarker target, OrderedMarker track,
      PaintTarget clip, double offset, double baseOffset, int slot, int index, boolean replace, WarpMode2 warpMode,
      double startBeat, double endBeat, boolean selected, boolean relativeTiming, java.util.Map parameters);
}
