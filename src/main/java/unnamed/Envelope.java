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

  /** The mode the envelope's points are made in: absolute unless the envelope has its own. */
  default AutomationMode getMode() {
    return AutomationMode.ABSOLUTE;
  }

  /**
   * Writes the points (a time, value and curve each, times ascending) over the span they cover:
   * the points that lay there are replaced. The sink hears each point added.
   */
  default void insertPoints(double[] times, double[] values, double[] curves, RenderSink sink) {
    if (times.length == 0) {
      return;
    }
    clearRange(times[0], times[times.length - 1]);
    for (int i = 0; i < times.length; i++) {
      final EnvelopePoint point = createPoint(times[i], values[i], curves[i], getMode());
      addPoint(point);
      if (sink != null) {
        sink.onAdded(point);
      }
    }
  }

  /** The node a change of the envelope is recorded on: the envelope itself. */
  default Object getModelNode() {
    return this;
  }
}
