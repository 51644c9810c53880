package unnamed;

/**
 * Plays the events of one marker range of a clip, alongside the clip's items: the events of the
 * range from the marker's time on, shifted by the player's offsets.
 */
public class SegmentPlayer
{
  private final Object range;
  private final double markerTime;
  private final double offset;
  private final EventList events;
  private final double timeOffset;
  private double position;

  public SegmentPlayer(final Object range, final double markerTime, final double offset, final EventList events, final double timeOffset)
  {
    this.range = range;
    this.markerTime = markerTime;
    this.offset = offset;
    this.events = events;
    this.timeOffset = timeOffset;
    this.position = offset;
  }

  public Object getRange()
  {
    return range;
  }

  public EventList getEvents()
  {
    return events;
  }

  /** The time in the output the segment has been played up to. */
  public double getPlayedTime()
  {
    return timeOffset + position - markerTime;
  }

  /** Plays the segment up to a position in the clip; it never moves back. */
  public void processUntil(final double positionInClip)
  {
    position = Math.max(position, positionInClip);
  }
}
