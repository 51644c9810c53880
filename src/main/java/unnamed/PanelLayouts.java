/*
 * Static builders for panel layout trees. The single-display layout splits a device view against a
 * group of keyboard, mixer and note editor. The dual-display layout nests an inspector, a main
 * pane and a browser group in two splitters, binds three view slots to the main pane, and then
 * adds the single-display layout as a second, visible slot. create wraps a panel model in a
 * PanelModelLayout.
 */
package unnamed;

public class PanelLayouts {

  public static PanelLayoutNode buildSingleDisplayLayout() {

    DeviceView devices = DeviceView.create("devices");
    devices.setCollapsible(true);
    devices.setResizable(true);

    MixerView mixer = MixerView.createNamed("mixer");
    mixer.setCollapsible(true);
    mixer.setResizable(true);
    mixer.setClosable(true);
    mixer.setScrollable(true);
    mixer.setMaximizable(true);

    KeyboardView keyboard = KeyboardView.create("keyboard");
    keyboard.setScrollable(true);

    PanelLayoutState noteEditor = PanelLayoutState.create("note_editor");
    noteEditor.setDefaultPanel(PanelKind.ARRANGER_OR_MIXER_PANEL);
    noteEditor.setEditorPanel(ClipEditorPanel.create("clip_editor"));
    noteEditor.setAutomationPanel(AutomationEditorPanel.create("automation"));
    // The automation height is read once as an int when the layout is built.
    noteEditor.setAutomationSectionHeight(NoteEditorPanelLayout.INSTANCE.getAutomationSectionHeight().getIntegerValue());
    noteEditor.setTrackAreaPanel(TrackAreaPanel.create("track_area"));

    PanelGroup group = PanelGroup.create("mixer_or_keyboard");
    group.setExpanded(false);
    group.addChild(keyboard);
    group.addChild(mixer);
    group.addChild(noteEditor);
    // Children are indexed in the order they were added, so index 0 makes the keyboard the active
    // panel.
    group.setActiveIndex(0);

    SplitterNode splitter = SplitterNode.create("play_splitter", false, devices, group);
    splitter.setSizeMode(SplitterSizeMode.SPLITTER_SETS_SECOND_PROPORTION);
    // In this size mode, 0.5 gives the group half of the splitter.
    splitter.setSplitPosition(0.5);
    return splitter;
  }

  public static TrackList buildDualDisplayLayout() {
    TrackList trackList = TrackList.create("Dual Display (Studio/Touch)");

    BrowserPanelBase browserPanel = BrowserFactory.create("browser");
    browserPanel.setCollapsible(true);

    StudioPanel studioPanel = StudioPanel.create("studio");
    SongPanel songPanel = SongPanel.create("song");
    MappingsPanel mappingsPanel = MappingsPanel.create("mappings");
    PanelGroup browserGroup = PanelGroup.create("browser_area");
    browserGroup.setExpanded(true);
    browserGroup.addChild(browserPanel);
    browserGroup.addChild(songPanel);
    browserGroup.addChild(studioPanel);
    // Tab order is browser, song, studio, mappings.
    browserGroup.addChild(mappingsPanel);

    InspectorView inspectorPanel = InspectorView.create("inspector");
    inspectorPanel.setCollapsible(true);
    inspectorPanel.setPinned(true);
    MainPanel mainPane = MainPanel.create("main");
    SplitterNode mainAndBrowserSplitter = SplitterNode.create("main_and_browser_splitter", true,
        mainPane, browserGroup);
    mainAndBrowserSplitter.setSizeMode(SplitterSizeMode.SPLITTER_SETS_SECOND_SIZE);
    // In this size mode, 222.0 is the browser group's size, not a proportion.
    mainAndBrowserSplitter.setSplitPosition(222.0);

    SplitterNode splitterNode2 = SplitterNode.create("inspector_and_main_splitter", true,
        inspectorPanel,
        mainAndBrowserSplitter);
    splitterNode2.setSizeMode(SplitterSizeMode.SPLITTER_SETS_FIRST_SIZE);
    // The first slot holds the inspector/main/browser splitter tree.
    trackList.addSlotFor(splitterNode2);

    LayoutSlotItem arrPanel = LayoutSlotItem.create("ARR");
    trackList.addItem(arrPanel);
    mainPane.bind(ViewKind.arrangerKind(), arrPanel);

    LayoutSlotItem mixPanel = LayoutSlotItem.create("MIX");
    trackList.addItem(mixPanel);
    mainPane.bind(ViewKind.mixerKind(), mixPanel);

    LayoutSlotItem editPanel = LayoutSlotItem.create("EDIT");
    // EDIT is marked as the default of the three slot items; ARR and MIX are not.
    editPanel.setDefault(true);
    trackList.addItem(editPanel);
    mainPane.bind(ViewKind.editKind(), editPanel);
    PanelLayoutNode layoutNode = buildSingleDisplayLayout();
    // The single-display layout becomes a second slot of the same track list and is shown at once.
    TrackSlot slot = trackList.addSlotFor(layoutNode);
    slot.setVisible(true);
    return trackList;
  }

  /** The layout a report panel is built from: one that holds and paints the panel model. */
  public static PanelModelLayout create(PanelModel model) {
    return new PanelModelLayout(model);
  }
}
