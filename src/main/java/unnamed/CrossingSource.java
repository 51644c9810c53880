package unnamed;

/**
 * Something defined along a time (or value) axis that gives, for any position, the point at it
 * and the nearest points before and after it: grid lines, tempo and note crossings, curve values.
 * A query that finds nothing gives negative infinity (see isValidCrossing).
 *
 * Each query goes by several names, which call each other in turn; an implementation overrides
 * one name of each query it answers.
 */
public interface CrossingSource {

  /** False for the negative infinity (or NaN) of a query that found nothing. */
  static boolean isValidCrossing(double value) {
    return value != Double.NEGATIVE_INFINITY && !Double.isNaN(value);
  }

  /** Crossings at the given sorted times of clip, where points are added to curve. */
  static CrossingSource create(AbstractLaneContainer clip, double[] times, ValueCurve curve) {
    return new SampledTimes(times);
  }

  // The point at a position.

  default double valueAt(double position) {
    return nearestCrossing(position);
  }

  /** The position that position maps to, for instance snapped or warped. */
  default double map(double position) {
    return valueAt(position);
  }

  default double convert(double position) {
    return map(position);
  }

  default double nearestCrossing(double position) {
    return quantize(position);
  }

  default double quantize(double position) {
    return nearestBound(position);
  }

  default double nearestBound(double position) {
    return clampValue(position);
  }

  default double clampValue(double position) {
    return evaluateSum(position);
  }

  default double evaluateSum(double position) {
    return valueAt(position);
  }

  default double evaluateLow(double position) {
    return valueAt(position);
  }

  default double evaluateHigh(double position) {
    return valueAt(position);
  }

  default double evaluateBand(double position) {
    return valueAt(position);
  }

  default double evaluateNotch(double position) {
    return valueAt(position);
  }

  // The nearest point before a position.

  default double valueBefore(double position) {
    return lastCrossingBefore(position);
  }

  default double lastCrossingBefore(double position) {
    return previousValue(position);
  }

  default double previousValue(double position) {
    return roundDown(position);
  }

  default double roundDown(double position) {
    return floorToGrid(position);
  }

  default double floorToGrid(double position) {
    return lowerBound(position);
  }

  default double lowerBound(double position) {
    return floorValue(position);
  }

  default double floorValue(double position) {
    return lowerBoundAt(position);
  }

  default double lowerBoundAt(double position) {
    return valueBefore(position);
  }

  // The nearest point after a position.

  default double valueAfter(double position) {
    return firstCrossingAfter(position);
  }

  default double firstCrossingAfter(double position) {
    return nextValue(position);
  }

  default double nextValue(double position) {
    return roundUp(position);
  }

  default double roundUp(double position) {
    return ceilToGrid(position);
  }

  default double ceilToGrid(double position) {
    return upperBound(position);
  }

  default double upperBound(double position) {
    return ceilingValue(position);
  }

  default double ceilingValue(double position) {
    return upperBoundAt(position);
  }

  default double upperBoundAt(double position) {
    return valueAfter(position);
  }

  /** The first crossing after offset, counted from the start. */
  default double crossingFromStart(double offset) {
    return firstCrossingAfter(offset);
  }

  /** The last crossing before offset, counted from the start. */
  default double lastCrossingFromStart(double offset) {
    return lastCrossingBefore(offset);
  }

  // Whether a position is on the source.

  default boolean isCrossing(double position) {
    return isVisibleAt(position);
  }

  default boolean isVisibleAt(double position) {
    return isWithinLimit(position);
  }

  default boolean isWithinLimit(double position) {
    return isValidCrossing(valueAt(position));
  }

  // Mapping between the source's axis and the caller's.

  default double toPixels(double value) {
    return value;
  }

  default double toTime(double value) {
    return value;
  }

  // Names the callers use for the queries above.

  default double snap(double position) {
    return valueAt(position);
  }

  default double snapPosition(double position) {
    return valueAt(position);
  }

  default double snapValue(double value) {
    return valueAt(value);
  }

  default double next(double position) {
    return valueAfter(position);
  }

  default double previous(double position) {
    return valueBefore(position);
  }

  default double adjustTime(double time) {
    return map(time);
  }

  default double mapValue(double value) {
    return map(value);
  }

  default double scale(double position) {
    return map(position);
  }

  default double toPixel(double value) {
    return toPixels(value);
  }

  /** The mapping anchored at anchor: a position is mapped by its distance from the anchor. */
  default java.util.function.Function<Double, Double> at(double anchor) {
    return position -> anchor + map(position - anchor);
  }

  /** The same source, but a position snaps only to a crossing at most maxShift away from it. */
  default CrossingSource getCrossing(double maxShift) {
    final CrossingSource source = this;
    return new CrossingSource() {
      @Override
      public double valueAt(double position) {
        final double crossing = source.valueAt(position);
        return isValidCrossing(crossing) && Math.abs(crossing - position) <= maxShift ? crossing : position;
      }

      @Override
      public double valueBefore(double position) {
        return source.valueBefore(position);
      }

      @Override
      public double valueAfter(double position) {
        return source.valueAfter(position);
      }
    };
  }

  /** The same crossings, moved by offset. */
  default CrossingSource offsetBy(double offset) {
    return new OffsetCrossingSource(this, offset);
  }

  /** The same crossings, with positions multiplied by factor. */
  default CrossingSource scaleBy(double factor) {
    final CrossingSource source = this;
    return new CrossingSource() {
      @Override
      public double valueAt(double position) {
        return source.valueAt(position / factor) * factor;
      }

      @Override
      public double valueBefore(double position) {
        return source.valueBefore(position / factor) * factor;
      }

      @Override
      public double valueAfter(double position) {
        return source.valueAfter(position / factor) * factor;
      }
    };
  }

  /** Crossings at a sorted list of times. */
  final class SampledTimes implements CrossingSource {
    private final double[] times;

    SampledTimes(double[] times) {
      this.times = times;
    }

    @Override
    public double valueAt(double position) {
      final double before = valueBefore(position);
      final double after = valueAfter(position);
      if (!isValidCrossing(before)) {
        return after;
      }
      if (!isValidCrossing(after)) {
        return before;
      }
      return position - before < after - position ? before : after;
    }

    @Override
    public double valueBefore(double position) {
      double result = Double.NEGATIVE_INFINITY;
      for (double time : times) {
        if (time <= position) {
          result = time;
        }
      }
      return result;
    }

    @Override
    public double valueAfter(double position) {
      for (double time : times) {
        if (time >= position) {
          return time;
        }
      }
      return Double.NEGATIVE_INFINITY;
    }
  }
}
