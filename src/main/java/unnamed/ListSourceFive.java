package unnamed;

/**
 * Display profile for two displays. Each display gets a visible
 * slot with the single-display layout of PanelLayouts, showing the arranger first.
 */
public final class ListSourceFive {

  private ListSourceFive() {
  }

  public static TrackList create() {
    TrackList trackList = TrackList.create("Dual Display (Studio/Arrange)");
    for (int display = 0; display < 2; display++) {
      TrackSlot slot = trackList.addSlotFor(ListSourceOne.singleDisplayLayout());
      slot.setVisible(true);
    }
    return trackList;
  }
}
