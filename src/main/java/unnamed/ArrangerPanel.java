package unnamed;

/**
 * The arranger panel of a document view: it holds the marker lanes shown above the tracks, into
 * which the ruler inserts cue markers.
 */
public class ArrangerPanel
{
  private final MarkerLaneList markerLanes = new MarkerLaneList();

  public MarkerLaneList getMarkerLanes()
  {
    return markerLanes;
  }
}
