package unnamed;

/**
 * The default display profile, for one display. Each display gets a visible slot with the
 * single-display layout of PanelLayouts, its group showing the arranger (the note editor layout)
 * first, the inspector on its left and the detail editor below it, both hidden until their actions
 * show them, and the browser on its right (as the dual display's main area has it, at a fixed
 * size), shown when the user shows it.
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
      SplitterNode main = SplitterNode.create("main_and_detail_splitter", false, singleDisplayLayout(), detail);
      main.setSizeMode(SplitterSizeMode.SPLITTER_SETS_SECOND_SIZE);
      main.setSplitPosition(222.0);
      BrowserPanelBase browserPanel = BrowserFactory.create("browser");
      browserPanel.setCollapsible(true);
      SplitterNode withBrowser = SplitterNode.create("main_and_browser_splitter", true, main, browserPanel);
      withBrowser.setSizeMode(SplitterSizeMode.SPLITTER_SETS_SECOND_SIZE);
      withBrowser.setSplitPosition(222.0);
      SplitterNode splitter = SplitterNode.create("inspector_and_main_splitter", true, inspector, withBrowser);
      splitter.setSizeMode(SplitterSizeMode.SPLITTER_SETS_FIRST_SIZE);
      splitter.setSplitPosition(222.0);
      TrackSlot slot = trackList.addSlotFor(splitter);
      slot.setVisible(true);
    }
    return trackList;
  }

  /** The single-display layout of PanelLayouts, its group showing the note editor layout first, where the arranger lies. */
  static PanelLayoutNode singleDisplayLayout() {
    PanelLayoutNode layout = PanelLayouts.buildSingleDisplayLayout();
    java.util.List<PanelGroup> groups = new java.util.ArrayList<>();
    layout.findAll(PanelGroup.class, groups);
    groups.get(0).setActiveIndex(groups.get(0).indexOf("note_editor"));
    return layout;
  }
}
