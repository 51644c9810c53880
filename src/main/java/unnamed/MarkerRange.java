package unnamed;

/**
 * The stretch of an arrangement from one cue marker to the next (or on to the end when it is the
 * last): the marker's locator and the times the stretch covers. A timeline player plays the
 * absolute events of each range with a segment player of its own.
 */
public class MarkerRange
{
  private final CueMarker marker;
  private final double start;
  private final double end;

  public MarkerRange(final CueMarker marker, final double end)
  {
    this.marker = marker;
    this.start = marker.getPosition();
    this.end = end;
  }

  public CueMarker getMarker()
  {
    return marker;
  }

  public double getStart()
  {
    return start;
  }

  public double getEnd()
  {
    return end;
  }

  /** Locates the marker; its time is the marker's position. */
  public Locator getLocator()
  {
    return new TargetLocator(marker, PositionMode.ABSOLUTE)
    {
      @Override
      public double getTime()
      {
        return start;
      }
    };
  }

  /** The times the range covers, as the segment players keep them: the range itself. */
  public Object getTimeRange()
  {
    return this;
  }
}
