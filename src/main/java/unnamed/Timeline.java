package unnamed;

import java.util.List;

/**
 * The timeline of a track: where it starts and how long it is, its lanes, and what lies at a
 * position.
 */
public interface Timeline {

  double getStartTime();

  double getLength();

  /** The range that plays. */
  Timeline getPlayRange();

  int getLaneCount();

  TimelineLane getLane(int index);

  /** The item at position, or null. */
  Object lookup(double position);

  /** Puts items into the lane at laneIndex. */
  void applyItems(List items, int laneIndex);
}
