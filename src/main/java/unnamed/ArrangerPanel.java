package unnamed;

/**
 * The arranger panel of a document view: it holds the marker lanes shown above the tracks, into
 * which the ruler inserts cue markers.
 */
public class ArrangerPanel
{
  private final MarkerLaneList markerLanes = new MarkerLaneList();
  /**
   * The notes selected in the arranger; the arranger's track backgrounds are drawn with it. Its
   * event editor moves the automation points dragged on the arranger's automation lanes (no note's
   * velocity is edited there, so it needs no track).
   */
  private final NoteSelection noteSelection = new NoteSelectionState(new java.util.ArrayList(), null, null, new NoteEventEditor(null), null, null);

  public MarkerLaneList getMarkerLanes()
  {
    return markerLanes;
  }

  public NoteSelection getNoteSelection()
  {
    return noteSelection;
  }

  /** The arranger's timeline as the panel shows it (its zoom, scroll position and snap grid). */
  private final ArrangerTimelineView timeline = new ArrangerTimelineView();

  public ArrangerTimelineView getTimeline()
  {
    return timeline;
  }
}
