/*
 * Abstract editor panel for note lanes that ties a NoteEditorState to its widgets and to shared
 * toggle actions. init must run before anything else. It builds the lane layout, registers the
 * settings with the base panel, and binds the toggle actions to state values; a fold listener
 * keeps the fold label current until dispose removes it. The base panel then asks for the surface,
 * timeline widget, channel list and nested tab panes, which are built from the state and its note
 * selection. Range drags and selections become clamped spans on range lanes or are applied to
 * range resizers, and each layout pass refreshes the lane layout.
 */
package unnamed;

import com.drarovan.base.geom.Extent;
import com.drarovan.base.geom.Interval;
import com.drarovan.base.geom.Side;
import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.widget.core.timeline.ChannelTimeline;
import com.drarovan.flt.widget.core.timeline.EventLaneView;
import com.drarovan.flt.widget.core.timeline.EventLanes;
import com.drarovan.flt.widget.core.timeline.LaneContent;
import com.drarovan.flt.widget.core.timeline.LayerList;
import com.drarovan.flt.widget.core.timeline.NoteLaneView;
import com.drarovan.flt.widget.core.timeline.NoteTimelineWidgets;
import com.drarovan.flt.widget.core.timeline.RangeLane;
import com.drarovan.flt.widget.core.timeline.RangeResizer;
import com.drarovan.flt.widget.core.timeline.SplitTool;
import com.drarovan.flt.widget.core.timeline.TimelineWidget;
import java.util.Collections;
import java.util.List;

public abstract class NoteLaneEditor extends EditorPanel implements DeviceWindowListener {
    /**
     * Toggle actions shared by every instance. init binds the expression, layer-list and fold
     * toggles to each editor's state. The micro-pitch action is built with an icon path rather
     * than the lane settings.
     */
    public static final ToggleWindowAction FOLDED_NOTE_LANES_TOGGLE;
    public static final ToggleWindowAction EXPRESSION_VISIBILITY_TOGGLE;
    public static final ToggleWindowAction LAYER_LIST_TOGGLE;
    public static final ToggleWindowAction MICRO_PITCH_TOGGLE;

    /**
     * Listens to the fold mode that init subscribes it to. dispose removes it and nulls the field,
     * so a second dispose skips the removal.
     */
    private EventHandler changeListener = new NoteLaneFoldListener(this);
    /**
     * Created in init from the application event bus and the state's lane model, and updated on
     * every layout pass. Methods that use it need init to have run.
     */
    private LaneLayout laneLayout;
    /**
     * Assigned in createSplitTool. getEditor, getControllable and refreshEditorSurface read it, so
     * they depend on that call having happened.
     */
    private TimelineEditorBase editorSurface;
    private final Signal foldedSignal = new Signal();
    private final Signal expressionSignal = new Signal();
    private final Signal expressionSignalAlt = new Signal();
    /**
     * The fold binding's label is kept in step with the fold mode by updateFoldLabel; it must
     * exist before that method is first called.
     */
    private ItemBinding foldBinding;
    /**
     * Grouping toggles; each one is on only while the state's grouping equals its own mode.
     */
    private ToggleBinding velocityBinding;
    private ToggleBinding clipBinding;
    private ToggleBinding channelBinding;
    private ToggleBinding pitchClassBinding;

    static {
        FOLDED_NOTE_LANES_TOGGLE = new ToggleWindowAction("toggle_folded_note_lanes", LaneSettings.INSTANCE, false);
        EXPRESSION_VISIBILITY_TOGGLE = new ToggleWindowAction("toggle_expression_visibility", LaneSettings.INSTANCE, false);
        LAYER_LIST_TOGGLE = new ToggleWindowAction("toggle_layer_list_visibility", LaneSettings.INSTANCE, false);
        MICRO_PITCH_TOGGLE = new ToggleWindowAction("toggle_micro_pitch_editing", "tools/node.svg", false);
    }

    /**
     * A selector of the bank's current item among its items (the slots whose notes the editor
     * shows), for the channel panel's footer.
     */
    public static Component createBankSelector(final AbstractSlotContainer bank, final ActionScope scope, final boolean compact) {
        // The choices are the bank's items, taken as an array when the selector is made, and the
        // bank's current value is the initial choice.
        return unnamed.choice.SelectorWidget.create(bank.getCurrentValue(), bank.getItems().toArray());
    }

    /**
     * The footer editor of a slot container (the document widgets' detail footer): a box whose
     * content is its bank selector, drawn in the given theme.
     */
    public static Component create(final AbstractSlotContainer bank, final com.drarovan.flt.widget.theme.Theme theme, final boolean compact) {
        // No action scope is passed. The theme is set on the selector, which is then wrapped in a
        // box with zero padding.
        final Component selector = createBankSelector(bank, null, compact);
        selector.setTheme(theme);
        return PaddedBox.forNodeUniform(selector, 0);
    }

    public static Component createMultiLayerView(final NoteEditorState state, final DocumentWindow document, boolean option) {
        // Builds a panel-style button in the document's View category. Its value is bound to the
        // editor preferences' defaults, the same value that drives the layer-list toggle in init.
        final ButtonLook style = ButtonStyles.PANEL_STYLE;
        final ActionSection category = document.getActions().getCategory("View");
        final ControlPainter painter = ControlPainter.create();
        painter.setStyle(style);
        painter.setTheme(style);
        painter.setCategory((ActionCategory) category);
        painter.setIconPath("multi_layer.svg");
        bindValue(painter.getValueBinding(), state.getCore().getFactory().getDefaults());
        return painter;
    }

    protected NoteLaneEditor() {
        super();
    }

    /**
     * Must run once before the panel is used. Order matters: the lane layout and lane source are
     * set, the base panel is initialised, and only then are the bindings created and registered.
     */
    protected final void init(final NoteEditorState state, final LaneSettings settings, final LanesModel settingsModel) {
        assert EditorChecks.verify(state != null);
        assert EditorChecks.verify(settings != null);
        laneLayout = new LaneLayout(StudioApplication.getInstance().getEventBus(), state.getLaneModel());
        this.setLaneSource(settingsModel);
        super.init(settings, state, state);
        // The expression and layer-list toggles bind straight to boolean values held by the state.
        this.setLaneBinding(ToggleBinding.create(NoteLaneEditor.EXPRESSION_VISIBILITY_TOGGLE, state.getExpressionsVisible()));
        this.setLaneBinding(ToggleBinding.create(NoteLaneEditor.LAYER_LIST_TOGGLE, state.getCore().getFactory().getDefaults()));
        final FoldModeValue foldType = state.getFoldMode();
        // The fold toggle flips between two filters. ALL_NOTES becomes USED_AND_NAMED_NOTES, and
        // any other value goes back to ALL_NOTES.
        foldBinding = ItemBinding.create(NoteLaneEditor.FOLDED_NOTE_LANES_TOGGLE, () -> {
            if (foldType.getValue() == NoteLaneFilter.ALL_NOTES) {
                foldType.setValue(NoteLaneFilter.USED_AND_NAMED_NOTES);
            }
            else {
                foldType.setValue(NoteLaneFilter.ALL_NOTES);
            }
        });
        this.setLaneBinding(foldBinding);
        // The listener is attached before the label is first set. updateFoldLabel needs
        // foldBinding, which the lines above have just created.
        foldType.addListener(changeListener);
        this.updateFoldLabel((NoteLaneFilter) foldType.getValue());
        state.getSlotState();
        // Each toggle compares the shared grouping value with one mode. For example, grouping set
        // to PITCH_CLASS turns on only the pitch-class toggle.
        clipBinding = ToggleBinding.create(NoteLaneActions.GROUP_BY_CLIP, new EqualsSource(state.getGrouping(), NoteGrouping.CLIP));
        channelBinding = ToggleBinding.create(NoteLaneActions.GROUP_BY_CHANNEL, new EqualsSource(state.getGrouping(), NoteGrouping.NOTE_CHANNEL));
        pitchClassBinding = ToggleBinding.create(NoteLaneActions.GROUP_BY_PITCH_CLASS, new EqualsSource(state.getGrouping(), NoteGrouping.PITCH_CLASS));
        velocityBinding = ToggleBinding.create(NoteLaneActions.GROUP_BY_VELOCITY, new EqualsSource(state.getGrouping(), NoteGrouping.VELOCITY));
        this.setLaneBinding(clipBinding);
        this.setLaneBinding(channelBinding);
        this.setLaneBinding(pitchClassBinding);
        this.setLaneBinding(velocityBinding);
        final NoteLaneVisibilityListener visibilityListener = new NoteLaneVisibilityListener(this);
        // Registers this panel, with its visibility listener, on the panel model of the state's
        // panel host.
        state.getPanelHost().getPanelModel().addVisibilityHandler(this, visibilityListener);
    }

    @Override
    public void dispose() {
        // The null check makes dispose safe to call twice. The fold listener must go before the
        // base panel is disposed, while the editor state can still be reached.
        if (changeListener != null) {
            getEditorState().getFoldMode().removeListener(changeListener);
            changeListener = null;
        }
        super.dispose();
    }

    public PanelModel getPanelModel() {
        return this.getEditorState().getPanelHost().getPanelModel();
    }

    protected LaneSettings getLaneSettings() {
        return (LaneSettings) super.getSettingsModel();
    }

    /**
     * The cast assumes the layout host given to the base panel is a NoteEditorState; otherwise it
     * throws ClassCastException.
     */
    public NoteEditorState getEditorState() {
        return (NoteEditorState) super.getLayoutHost();
    }

    @Override
    protected TimelineEditorBase createSplitTool() {
        // The subclass builds the surface. It is owned by the editor state and stored in the field
        // before being handed back to the base panel.
        editorSurface = this.createSurface();
        editorSurface.setOwner((LayoutHost) this.getEditorState());
        this.setEditorSurface(editorSurface);
        return editorSurface;
    }

    @Override
    protected Component createChannelsComponent() {
        final ChannelListDelegate delegate = new ChannelListDelegate(this);
        // The channel list gets a delegate that refers back to this panel, and is wrapped in a
        // scroll pane after taking the panel background colour.
        final ChannelList channelList = ChannelList.create(this, this.getEditorState(), this.getChannelSettings(), delegate, false, true);
        channelList.setColor((Paint) this.getAppState().getColors().getPanelBackground());
        return ScrollPanes.wrap(channelList, true, true);
    }

    @Override
    protected TimelineWidget createTimelineWidget(final SelectionModel selectionModel, final EditorSettings editorSettings) {
        // The base panel passes a generic selection model. It must be a NoteSelectionModel, or the
        // cast throws.
        return NoteTimelineWidgets.create((NoteSelectionModel) selectionModel, this.getEditorState(), this.getTimelineSettings());
    }

    @Override
    public void buildControls(final ControlBox toolbar) {
        // Clears the toolbar, then adds buttons in a fixed order: micro-pitch, expression,
        // automation (only when supported), lane resize and speaker. The base panel's controls
        // come last.
        toolbar.reset();
        final NoteEditorState editorState = this.getEditorState();
        final ActionSection category = this.getAppState().getActions().getCategory("View");
        final ButtonLook style = ButtonStyles.TOOLBAR_STYLE;
        final NoteSelectionModel noteSelection = this.getNoteSelection();
        final ControlPainter microPitchButton = ControlPainter.create();
        microPitchButton.setStyle(style);
        microPitchButton.setTheme(style);
        microPitchButton.setCategory((ActionCategory) category);
        microPitchButton.setIconPath("tools/node.svg");
        ControlPainter.bind(microPitchButton.getValueBinding(), noteSelection.getMicroPitchEditing());
        // Micro-pitch editing is enabled only while the selection is unlocked and the fold mode
        // shows all notes. Unlocked with ALL_NOTES gives enabled; locked, or any folded filter,
        // gives disabled.
        ControlPainter.bind(microPitchButton.getTargetBinding(), new AndSource(new NotSource(noteSelection.getLocked()), new EqualsSource(noteSelection.getFoldMode(), NoteLaneFilter.ALL_NOTES)));
        toolbar.addControl(microPitchButton);
        final ControlPainter expressionButton = ControlPainter.create();
        expressionButton.setStyle(style);
        expressionButton.setTheme(style);
        expressionButton.setCategory((ActionCategory) category);
        expressionButton.setIconPath("expression_lane_view.svg");
        expressionButton.bindToggle(expressionButton.getValueBinding(), editorState.getExpressionsVisible());
        // The expression button is disabled while the compact view is on.
        ControlPainter.bind(expressionButton.getTargetBinding(), new NotSource(editorState.getCompactView()));
        toolbar.addControl(expressionButton);
        final LaneSettings settingsModel = (LaneSettings) this.getLaneSettings();
        // The automation button is created only when the lane settings report automation support,
        // so the toolbar may hold four or five of these buttons.
        if (settingsModel.supportsAutomation()) {
            final ControlPainter automationButton = ControlPainter.create();
            automationButton.setStyle(style);
            automationButton.setTheme(style);
            automationButton.setCategory((ActionCategory) category);
            automationButton.setIconPath("automation.svg");
            automationButton.bindToggle(automationButton.getValueBinding(), settingsModel.getAutomationVisible());
            toolbar.addControl(automationButton);
        }
        final ControlPainter laneResizeButton = ControlPainter.create();
        laneResizeButton.setStyle(style);
        laneResizeButton.setTheme(style);
        laneResizeButton.setCategory((ActionCategory) category);
        laneResizeButton.setIconPath("note_lane_resize.svg");
        laneResizeButton.bindToggle(laneResizeButton.getValueBinding(), noteSelection.getLaneResize());
        // Lane resizing is enabled only when the compact view is on and the selection can resize.
        ControlPainter.bind(laneResizeButton.getTargetBinding(), new AndSource(editorState.getCompactView(), noteSelection.getCanResize()));
        toolbar.addControl(laneResizeButton);
        final ControlPainter speakerButton = ControlPainter.create();
        speakerButton.setStyle(style);
        speakerButton.setTheme(style);
        speakerButton.setCategory((ActionCategory) category);
        speakerButton.setIconPath("speaker.svg");
        ControlPainter.bind(speakerButton.getValueBinding(), noteSelection.getPreviewEnabled());
        // Audio preview can be toggled only while the selection is unlocked.
        ControlPainter.bind(speakerButton.getTargetBinding(), new NotSource(noteSelection.getLocked()));
        toolbar.addControl(speakerButton);
        super.buildControls(toolbar);
    }

    protected NoteLaneView createWidget(final NoteEditorState state) {
        // The lane view's fit mode follows the document's timeline fit setting. Its listener is
        // built from the panel's interaction state.
        final NoteLaneView laneView = NoteLaneView.create(state, this.getLaneLayout());
        final TimelineViewSettings viewSettings = state.getEditorContext().getDocument().getFactory().getViewSettings();
        bindValue(laneView.getFitMode(), viewSettings.getTimelineFit());
        laneView.setListener(new LaneViewListener(interactionState));
        return laneView;
    }

    protected Component createEventComponent(final TimelineFit timelineFit) {
        final EventLaneView eventView = EventLanes.create(timelineFit, this);
        eventView.setListener(EventHighlighter.create());
        return eventView;
    }

    protected Component createLayerComponent(final NoteEditorState state) {
        return LayerList.create(state);
    }

    protected Component createLaneComponent(final LanesModel lanesSettingsModel) {
        return LaneSettingsPanel.create(lanesSettingsModel);
    }

    protected Component createChannelPanel(final NoteEditorState state) {
        return ChannelPanel.create(state, this);
    }

    /**
     * Subclasses build the timeline editor surface here; createSplitTool is the only caller shown.
     */
    protected abstract TimelineEditorBase createSurface();

    @Override
    protected SelectionSource getSelectionSource() {
        return this.getNoteSelection().getSelectionSource();
    }

    @Override
    protected Component createTabsComponent() {
        // The outer switch pane is keyed by the state's view mode. For each view context its
        // factory builds a fresh clip-tab side panel.
        final NoteEditorState state = this.getEditorState();
        final NoteSelectionModel noteSelection = this.getNoteSelection();
        final EditorPreferences preferences = state.getCore().getFactory();
        final ColorScheme colors = this.getColorScheme();
        final SwitchPane viewTabs = SwitchPane.create();
        viewTabs.setFactory(context -> createClipTabs(state, noteSelection, colors, preferences, (ViewContext) context));
        SwitchPane.bind(viewTabs.getKey(), state.getViewMode());
        return viewTabs;
    }

    /**
     * Resource key for the channels tab title. createTabContent also looks up this key plus
     * ".tooltip", so an override needs both keys defined.
     */
    protected String getChannelsTabKey() {
        return "note_editor.channels_tab";
    }

    /**
     * Resource key for the clips tab title. A ".tooltip" variant of it is looked up as well.
     */
    protected String getSessionTabKey() {
        return "note_editor.clips_tab";
    }

    protected abstract Component createClipsComponent(final NoteEditorState state, final NoteSelectionModel noteSelection);

    @Override
    protected FooterModel getFooterSource() {
        return this.getNoteSelection().getFooter();
    }

    @Override
    protected void onDocumentAttached(final AbstractDocumentView documentView) {
        super.onDocumentAttached(documentView);
        // After the base attach, the document settings' lane binding is registered with this panel
        // as well.
        this.setLaneBinding(documentView.getDocument().getSettings().getLaneBinding());
    }

    @Override
    protected void onDocumentDetached(final AbstractDocumentView documentView) {
        super.onDocumentDetached(documentView);
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        // After the base layout, every LaneContent inside each LaneRow child is given its row's
        // view extent.
        final List<LaneRow> rows = (List<LaneRow>) getChildrenOfType(LaneRow.class);
        for (final LaneRow row : rows) {
            final Extent viewExtent = row.getViewExtent();
            final List<LaneContent> contents = (List<LaneContent>) row.getChildrenOfType(LaneContent.class);
            for (final LaneContent content : contents) {
                content.setViewExtent(viewExtent);
            }
        }
    }

    @Override
    protected void onLayout(final LayoutPass pass) {
        super.onLayout(pass);
        // Runs after the base pass and needs the lane layout from init; it refreshes the layout
        // from the panel's size source.
        laneLayout.update(this.sizeSource);
    }

    @Override
    public void buildContent(final Component node, final ContentBuilder builder) {
        super.buildContent(node, builder);
        builder.add(createMenuItem(NoteLaneEditor.LAYER_LIST_TOGGLE));
        // The layer-list item is always added. The expression and fold items are added only
        // outside the compact view.
        if (!(Boolean) this.getEditorState().getCompactView().getValue()) {
            builder.add(createMenuItem(NoteLaneEditor.EXPRESSION_VISIBILITY_TOGGLE));
            builder.add(createMenuItem(NoteLaneEditor.FOLDED_NOTE_LANES_TOGGLE));
        }
    }

    @Override
    public Controllable getControllable() {
        // Delegates to the surface, so createSplitTool must have run first.
        return editorSurface.getControllable();
    }

    /** The timeline editor of the notes: the surface this panel created. */
    public TimelineEditorBase getEditor() {
        return editorSurface;
    }

    public void refreshEditorSurface() {
        editorSurface.refresh();
    }

    public LaneLayout getLaneLayout() {
        return laneLayout;
    }

    @Override
    public void onRangeDragged(final TimelineItem item, final double position, final boolean alt, final boolean start) {
        super.onRangeDragged(item, position, alt, start);
        final NoteEditorState state = this.getEditorState();
        final Interval absoluteRng = item.isRange() ? state.getRangeBounds((RangeItem) item) : null;
        if (absoluteRng != null) {
            if (start) {
                if (item.isRange()) {
                    // widen the range by a small margin on both sides
                    final double lowerBound = absoluteRng.getStart() - 2.5;
                    final double upperBound = absoluteRng.getEnd() + 2.5;
                    final List<RangeLane> lanes = (List<RangeLane>) getChildrenOfType(RangeLane.class);
                    for (final RangeLane lane : lanes) {
                        lane.setRange(Math.max(lane.getMin(), lowerBound), Math.min(lane.getMax(), upperBound));
                    }
                }
            }
            else {
                state.getSlotState().setSelection(Collections.singletonList(item));
                final List<RangeResizer> resizers = (List<RangeResizer>) this.findChildren(RangeResizer.class, true);
                for (final RangeResizer resizer : resizers) {
                    resizer.apply(absoluteRng);
                }
            }
        }
    }

    @Override
    public void onRangeSelected(final double start, final double end, final boolean onlyLanes) {
        super.onRangeSelected(start, end, onlyLanes);
        if (onlyLanes) {
            final List<RangeLane> lanes = (List<RangeLane>) getChildrenOfType(RangeLane.class);
            for (final RangeLane lane : lanes) {
                lane.setSelectedRange(Math.max(lane.getMin(), start), Math.min(lane.getMax(), end));
            }
        }
        else {
            final Interval rng = this.getEditorState().getRangeAt(start, end);
            if (rng != null) {
                final List<RangeResizer> resizers = (List<RangeResizer>) this.findChildren(RangeResizer.class, true);
                for (final RangeResizer resizer : resizers) {
                    resizer.apply(rng);
                }
            }
        }
    }

    public NoteSelectionModel getNoteSelection() {
        return (NoteSelectionModel) super.getSelectionModel();
    }

    public Signal getFoldedSignal() {
        return foldedSignal;
    }

    public Signal getExpressionSignal() {
        return expressionSignalAlt;
    }

    protected void updateFoldLabel(final NoteLaneFilter foldedTracks) {
        // Label text follows the fold toggle's two states: the "unselected" text for ALL_NOTES,
        // the "selected" text for any other filter.
        if (foldedTracks == NoteLaneFilter.ALL_NOTES) {
            foldBinding.setLabel(AppContext.getString("action.toggle_folded_note_lanes.unselected"));
        }
        else {
            foldBinding.setLabel(AppContext.getString("action.toggle_folded_note_lanes.selected"));
        }
    }

    @Override
    public LayoutHost getLayoutHost() {
        return this.getEditorState();
    }

    @Override
    protected EditorSettings getSettingsModel() {
        return this.getLaneSettings();
    }

    @Override
    public SelectionModel getSelectionModel() {
        return this.getNoteSelection();
    }

    @Override
    public Object getPanelModelObject() {
        return this.getPanelModel();
    }

    private Component createClipTabs(final NoteEditorState state, final NoteSelectionModel noteSelection, final ColorScheme colors, final EditorPreferences preferences, final ViewContext context) {
        // The inner switch pane is keyed by the negated compact flag, so true means the full view.
        // It sits in a right-side panel whose visibility follows the preference defaults.
        final SwitchPane viewTabs = SwitchPane.create();
        viewTabs.setFactory(value -> createTabContent(state, noteSelection, context, colors, preferences, (Boolean) value));
        SwitchPane.bind(viewTabs.getKey(), new NotSource(state.getCompactView()));
        final SidePanel sidePanel = SidePanel.create(viewTabs, Side.RIGHT);
        SidePanel.bind(sidePanel.getVisibleBinding(), preferences.getDefaults());
        return sidePanel;
    }

    private Component createTabContent(final NoteEditorState state, final NoteSelectionModel noteSelection, final ViewContext context, final ColorScheme colors, final EditorPreferences preferences, final Boolean b) {
        // The clips component is built on every call. In the full view it becomes the first of two
        // tabs, beside a channel timeline, inside a padded column under the tab bar. In the
        // compact view it is returned alone.
        final Component tabsComponent = createClipsComponent(state, noteSelection);
        final boolean docked = b;
        Component content = null;
        if (docked) {
            final ChannelTimeline channelTimeline = ChannelTimeline.create(context.getSource(), context, state, this);
            final TabBar bar = TabBar.create();
            bar.setColor((Paint) colors.getTabBarBackground());
            bar.setLayout(TabBarLayout.create());
            bar.setRenderer(TabRenderer.create());
            final TabPane tabs = TabPane.create();
            // Index 0 selects the clips tab first. The binding below then ties the selection to
            // the preferences' selected-tab index.
            tabs.setSelectedIndex(0);
            tabs.setFocusManager((FocusManager) this.getAppState().getFocusManager());
            tabs.setHeader((TabHeader) bar);
            tabs.setClosable(false);
            final Tab tab = tabs.addTab(AppContext.getString(this.getSessionTabKey()), tabsComponent);
            final Tab tab2 = tabs.addTab(AppContext.getString(this.getChannelsTabKey()), channelTimeline);
            tab.getButton().setTooltip(AppContext.getString(this.getSessionTabKey() + ".tooltip"));
            tab2.getButton().setTooltip(AppContext.getString(this.getChannelsTabKey() + ".tooltip"));
            // Keeps the selected tab in step with the preferences' selected-tab value through an
            // index source.
            bindValue(tabs.getSelection(), new IndexSource(preferences.getSelectedTab()));
            final PaddedBox padded = PaddedBox.forNodeUniform(ControlBox.column(0, bar, tabs), 1);
            padded.setColor((Paint) colors.getPanelBackground());
            content = padded;
        }
        else {
            content = tabsComponent;
        }
        return content;
    }

    // Actions that StudioApplication registers and binds under these names.
    public static final ToggleWindowAction BoG = new ToggleWindowAction("NoteLaneEditor.BoG");
    public static final ToggleWindowAction vGw = new ToggleWindowAction("NoteLaneEditor.vGw");
    public static final ToggleWindowAction pbi = new ToggleWindowAction("NoteLaneEditor.pbi");
    public static final ToggleWindowAction mja = new ToggleWindowAction("NoteLaneEditor.mja");

    /** The layout of the editor's lanes. */
    public LaneLayout getLayout() {
        return laneLayout;
    }

    /** Shows a changed note selection: the editor repaints its lanes. */
    public void updateSelection() {
        // Only a repaint is requested; no state is read here.
        repaint();
    }
}
