package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The envelope of one automation target: its points in time order, each a time and the value the
 * target takes there; between two points the value runs in a straight line, before the first and
 * after the last it stays at that point's value.
 */
public class TargetEnvelope implements Envelope
{
  private final AutomationMode mode;
  private final TimeBase timeBase;
  private final List<EnvelopePoint> points = new ArrayList<>();

  public TargetEnvelope(final AutomationMode mode, final TimeBase timeBase)
  {
    this.mode = mode;
    this.timeBase = timeBase;
  }

  public AutomationMode getMode()
  {
    return mode;
  }

  public TimeBase getTimeBase()
  {
    return timeBase;
  }

  @Override
  public double getStartTime()
  {
    return points.isEmpty() ? 0.0 : points.get(0).getTime();
  }

  @Override
  public double getDuration()
  {
    return points.isEmpty() ? 0.0 : points.get(points.size() - 1).getTime() - getStartTime();
  }

  @Override
  public int getPointCount()
  {
    return points.size();
  }

  @Override
  public List getPointsInRange(final double start, final double end)
  {
    final List<EnvelopePoint> result = new ArrayList<>();
    for (final EnvelopePoint p : points) {
      if (p.getTime() >= start && p.getTime() <= end) {
        result.add(p);
      }
    }
    return result;
  }

  @Override
  public double valueAt(final double time, final boolean before)
  {
    if (points.isEmpty()) {
      return 0.0;
    }
    EnvelopePoint previous = null;
    for (int i = 0; i < points.size(); i++) {
      final EnvelopePoint p = points.get(i);
      if (p.getTime() == time) {
        if (before) {
          return p.getValue();
        }
        // After a jump the last of the points at time holds.
        int last = i;
        while (last + 1 < points.size() && points.get(last + 1).getTime() == time) {
          last++;
        }
        return points.get(last).getValue();
      }
      if (p.getTime() > time) {
        if (previous == null) {
          return p.getValue();
        }
        final double f = (time - previous.getTime()) / (p.getTime() - previous.getTime());
        return previous.getValue() + f * (p.getValue() - previous.getValue());
      }
      previous = p;
    }
    return previous.getValue();
  }

  @Override
  public void clear()
  {
    points.clear();
  }

  /** A point at time with value; the envelope runs straight between points, so the curve is not kept. */
  @Override
  public EnvelopePoint createPoint(final double time, final double value, final double curve, final AutomationMode mode)
  {
    return new EnvelopePoint(time, value);
  }

  /** Adds the point after the points at or before its time. */
  @Override
  public void addPoint(final EnvelopePoint point)
  {
    int index = points.size();
    while (index > 0 && points.get(index - 1).getTime() > point.getTime()) {
      index--;
    }
    points.add(index, point);
  }

  @Override
  public void clearRange(final double start, final double end)
  {
    points.removeIf(p -> p.getTime() >= start && p.getTime() <= end);
  }

  @Override
  public void deleteRange(final double start, final double end)
  {
    points.removeIf(p -> p.getTime() >= start && p.getTime() < end);
    final double length = end - start;
    for (final EnvelopePoint p : points) {
      if (p.getTime() >= end) {
        p.setTime(p.getTime() - length);
      }
    }
  }
}
