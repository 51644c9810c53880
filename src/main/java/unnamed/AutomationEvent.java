package unnamed;

/**
 * An event of an automation lane: a value at a time, with the curvature of the segment that
 * starts at it.
 */
public interface AutomationEvent
{
  /** The lane that holds the event. */
  Object getLane();

  double getTime();

  /** The value, within the range of the automated parameter. */
  double getRangeValue();

  double getCurvature();
}
