package unnamed;

/**
 * Display profile for one large display. Each display gets a visible
 * slot with the single-display layout of PanelLayouts, showing the arranger first.
 */
public final class ListSourceTwo {

  private ListSourceTwo() {
  }

  public static TrackList create() {
    TrackList trackList = TrackList.create("Single Display (Large)");
    for (int display = 0; display < 1; display++) {
      TrackSlot slot = trackList.addSlotFor(ListSourceOne.singleDisplayLayout());
      slot.setVisible(true);
    }
    return trackList;
  }
}
