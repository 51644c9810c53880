package unnamed;

import java.util.List;

/**
 * The volume or automation envelope of a track or clip: its points over a time range.
 */
public interface Envelope {

  double getStartTime();

  double getDuration();

  int getPointCount();

  /** The points between start and end. */
  List getPointsInRange(double start, double end);

  /** The value at time; with before set, the value just before a jump at time. */
  double valueAt(double time, boolean before);

  void clear();
}
