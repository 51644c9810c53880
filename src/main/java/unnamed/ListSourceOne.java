package unnamed;

/**
 * The default display profile, for one display. Each display gets a visible slot with the
 * single-display layout of PanelLayouts, the inspector on its left and the detail editor below it,
 * both hidden until their actions show them.
 */
public final class ListSourceOne {

  private ListSourceOne() {
  }

  public static TrackList create() {
    TrackList trackList = TrackList.create("Single Display (Small)");
    for (int display = 0; display < 1; display++) {
      InspectorView inspector = InspectorView.create("inspector");
      inspector.setCollapsible(true);
      inspector.setStartsHidden(true);
      DetailPanel detail = DetailPanel.create("detail");
      detail.setCollapsible(true);
      detail.setStartsHidden(true);
      SplitterNode main = SplitterNode.create("main_and_detail_splitter", false, PanelLayouts.buildSingleDisplayLayout(), detail);
      main.setSizeMode(SplitterSizeMode.SPLITTER_SETS_SECOND_SIZE);
      main.setSplitPosition(222.0);
      SplitterNode splitter = SplitterNode.create("inspector_and_main_splitter", true, inspector, main);
      splitter.setSizeMode(SplitterSizeMode.SPLITTER_SETS_FIRST_SIZE);
      splitter.setSplitPosition(222.0);
      TrackSlot slot = trackList.addSlotFor(splitter);
      slot.setVisible(true);
    }
    return trackList;
  }
}
