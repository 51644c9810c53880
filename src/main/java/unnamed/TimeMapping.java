package unnamed;

/**
 * The time mapping of a warped clip or lane: how far a time is moved by the warping, and how long
 * a span of source time lasts once warped.
 */
public interface TimeMapping
{
  /** The offset the warping adds to the time (value: the length the item spans there). */
  double warp(double time, double value);

  /** The warped length of the span from one time to another. */
  double span(double from, double to);
}
