package unnamed;

/**
 * Maps times between an item and the timeline it lies on.
 */
public final class TimelineMath {

  private TimelineMath() {
  }

  /**
   * The timeline time of time, a time within an item that starts at itemStart, lasts itemLength and
   * is shifted by offset, on a timeline from timelineStart lasting timelineLength. With a
   * negative order the item runs backwards.
   */
  public static double compute(double itemStart, double itemLength, double offset, double timelineStart, double timelineLength, int order, double time) {
    final double local = order < 0 ? itemLength - (time - itemStart) : time - itemStart;
    final double mapped = timelineStart + offset + local;
    return Math.max(timelineStart, Math.min(timelineStart + timelineLength, mapped));
  }
}
