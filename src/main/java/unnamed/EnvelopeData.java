package unnamed;

/**
 * The points of an envelope as a model property: changes to it are announced under POINTS.
 */
public interface EnvelopeData
{
  /** The key changes of the points are announced under. */
  Object POINTS = "points";

  /** The object that owns the envelope, such as a track timeline. */
  Object getOwner();

  int getPointCount();

  AutomationTarget getTarget();
}
