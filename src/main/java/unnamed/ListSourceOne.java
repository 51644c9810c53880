package unnamed;

/**
 * The default display profile, for one display. Each display gets a visible slot with the
 * single-display layout of PanelLayouts, with the browser beside it (as the dual display's main
 * area has it, at a fixed size), shown when the user shows it.
 */
public final class ListSourceOne {

  private ListSourceOne() {
  }

  public static TrackList create() {
    TrackList trackList = TrackList.create("Single Display (Small)");
    for (int display = 0; display < 1; display++) {
      BrowserPanelBase browserPanel = BrowserFactory.create("browser");
      browserPanel.setCollapsible(true);
      SplitterNode splitter = SplitterNode.create("main_and_browser_splitter", true,
          PanelLayouts.buildSingleDisplayLayout(), browserPanel);
      splitter.setSizeMode(SplitterSizeMode.SPLITTER_SETS_SECOND_SIZE);
      splitter.setSplitPosition(222.0);
      TrackSlot slot = trackList.addSlotFor(splitter);
      slot.setVisible(true);
    }
    return trackList;
  }
}
