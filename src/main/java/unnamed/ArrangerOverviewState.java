package unnamed;

import com.drarovan.flt.document.core.iface.TrackGroupRef;
import com.drarovan.ramona.core.Group;

/**
 * State of the arranger overview widget: a cell widget's state with the track group it shows.
 * Scroll position, zoom and selection are fields its type stores for it (ids 7598, 7605, 7661).
 */
public class ArrangerOverviewState extends AbstractTimelineBase {

  TrackGroupRef trackGroup;

  public TrackGroupRef getTrackGroup() {
    return trackGroup;
  }

  public Group getScrollPosition() {
    return stored(7598);
  }

  public Group getZoom() {
    return stored(7605);
  }

  public Group getSelection() {
    return stored(7661);
  }

  /** The value the overview's type stores for this state under the field id. */
  private Group stored(int field) {
    return (Group) ArrangerOverviewWidget.INSTANCE.valueOf(this, field);
  }
}
