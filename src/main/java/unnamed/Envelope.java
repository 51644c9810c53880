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

  /** A new point at time with value and curve, not yet added. */
  EnvelopePoint createPoint(double time, double value, double curve, AutomationMode mode);

  void addPoint(EnvelopePoint point);

  /** Removes the points between start and end; later points stay where they are. */
  void clearRange(double start, double end);

  /** Removes the span between start and end; later points move back by its length. */
  void deleteRange(double start, double end);
}
