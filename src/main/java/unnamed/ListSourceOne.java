package unnamed;

/**
 * The default display profile, for one display. Each display gets a visible slot with the
 * single-display layout of PanelLayouts.
 */
public final class ListSourceOne {

  private ListSourceOne() {
  }

  public static TrackList create() {
    TrackList trackList = TrackList.create("Single Display (Small)");
    for (int display = 0; display < 1; display++) {
      TrackSlot slot = trackList.addSlotFor(PanelLayouts.buildSingleDisplayLayout());
      slot.setVisible(true);
    }
    return trackList;
  }
}
