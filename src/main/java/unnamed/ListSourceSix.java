package unnamed;

/**
 * Display profile for a tablet. Each display gets a visible
 * slot with the single-display layout of PanelLayouts, showing the arranger first.
 */
public final class ListSourceSix {

  private ListSourceSix() {
  }

  public static TrackList create() {
    TrackList trackList = TrackList.create("Tablet");
    for (int display = 0; display < 1; display++) {
      TrackSlot slot = trackList.addSlotFor(ListSourceOne.singleDisplayLayout());
      slot.setVisible(true);
    }
    return trackList;
  }
}
