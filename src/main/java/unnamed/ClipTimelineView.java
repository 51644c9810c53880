package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Timeline view of clips, adding geometry, editing, marker and scrolling operations.
 */
public interface ClipTimelineView extends TimelineElement, com.drarovan.flt.widget.core.timeline.ItemSource {

  public AbstractDocumentView getDocumentView();

  public int getWidth();

  public int getHeight();

  /**
   * A new pair of width and height is built on each call.
   */
  public default com.drarovan.base.geom.IntPair getBounds() {
    return new com.drarovan.base.geom.IntPair(this.getWidth(), this.getHeight());
  }

  public com.drarovan.base.geom.IntPair getPointAt(double d, double d1);

  /** Range spanned by the last and first entry of the markers, or null if there are none. */
  public default com.drarovan.base.geom.IntPair getRangeBounds(SelectionMarker markers) {
    // The sentinel starting values make min take the last entry's index and max the first's as
    // they are, so entries are expected in descending index order.
    int lowest = Integer.MAX_VALUE;
    int highest = Integer.MIN_VALUE;
    if (markers != null) {
      List entries = markers.getEntries().getItems();
      if (!entries.isEmpty()) {
        // Example: entries with indices 9, 5, 2 give the pair (2, 9).
        int min = Math.min(lowest, ((IndexedEntry) entries.get(entries.size() - 1)).getIndex());
        int max = Math.max(highest, ((IndexedEntry) entries.get(0)).getIndex());
        assert AssertSupport.holds(max >= min);
        return new com.drarovan.base.geom.IntPair(min, max);
      }
    }
    // Null covers both a null marker and an empty entry list, so callers must check.
    return null;
  }

  public MeterSource getMeter();

  public Element2 insertElement(Flt session, double d, double d1, int i, boolean flag, InputModifiers modifiers, CrossingSource crossingSource, Map map);

  public Element2 insertPoint(Flt session, ItemPoint itemPoint, int i, boolean flag);

  public List findAt(double d);

  public CrossingSource createSource(boolean first, boolean last);

  public void addNote(double d, double d1, int i, int j, double d2);

  public void updateNote(double d, double d1, int i, int j, double d2);

  public WarpEvent insertWarp(EventIndex eventIndex, double d, Edge edge);

  public void moveMarker(OrderedMarker marker, double d);

  public void stretchMarker(OrderedMarker orderedMarker, double d);

  public void removeMarker(OrderedMarker orderedMarker);

  public void selectMarker(OrderedMarker orderedMarker);

  public void addNoteExpression(String name, double[] xs, double[] ys, double endX, boolean flag, double endY);

  public void setNoteExpression(String name, double[] xs, double[] ys, double endX, boolean flag, double endY);

  public void addSegment(AutomationSource automationSource, double d, double d1, LaneFilter laneFilter, LaneFilter laneFilter1, boolean first, boolean last);

  public void addSegment(Target target, AutomationSource source, double d, double d1, LaneFilter laneFilter, boolean first, boolean last);

  public void addValue(Target target, ValueSource valueSource, String s, double d, double d1, LaneFilter laneFilter);

  public void addValue(ValueSource source, String metricId, double value, double delta);

  public void addParameterSegment(AbstractAudioLane abstractAudioLane, Parameter2 parameter2, double d, double d1);

  public void addSlotSegment(AbstractAudioLane abstractAudioLane, LaneSlot laneSlot, double d, double d1);


  public boolean isLocked();

  public ScrollModel getHorizontalScroll();

  public ScrollModel getVerticalScroll();

  public ObjectCollectionSource getSources();

  /**
   * Convenience negation of isLocked.
   */
  public default boolean isNotLocked() {
    return !this.isLocked();
  }

  public PaintTarget getPaintTarget();

  public double getZoomLevel();

  public WarpMode2 getWarpMode();

  public List getSelectedItems();

  public List findItems(double d, double d1, double d2, double d3, double d4, LaneFilter laneFilter, List list);
}
