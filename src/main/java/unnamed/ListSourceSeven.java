package unnamed;

/**
 * Display profile for three displays. Each display gets a visible
 * slot with the single-display layout of PanelLayouts, showing the arranger first.
 */
public final class ListSourceSeven {

  private ListSourceSeven() {
  }

  public static TrackList create() {
    TrackList trackList = TrackList.create("Triple Display");
    for (int display = 0; display < 3; display++) {
      TrackSlot slot = trackList.addSlotFor(ListSourceOne.singleDisplayLayout());
      slot.setVisible(true);
    }
    return trackList;
  }
}
