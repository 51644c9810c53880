/*
 * Shows a note track's channels as a scrollable column of note-editor rows, above a toolbar that
 * holds a bank selector and a channel filter-mode choice. create runs initialize and then
 * postCreate. initialize stores the clip target and track, builds one channel set that every row
 * shares, and builds a channel bank from the clip target's track bank items. It registers that
 * bank's item source with a channel list observer, and destroy later unregisters it.
 * refreshChannels and onEnabledChanged walk the descendant NoteEditorWidget rows to rebind their
 * channels or refresh their theme. A plain selection-button press starts a
 * ChannelSelectionInteraction.
 */
package com.drarovan.flt.widget.core.timeline;

import java.util.List;

import unnamed.AbstractDragInteraction;
import unnamed.AbstractSlotContainer;
import unnamed.ActionScope;
import unnamed.Alignment;
import unnamed.Assertions2;
import unnamed.Assertions3;
import unnamed.BoxContainer;
import unnamed.BoxContainers;
import unnamed.ChannelBank;
import unnamed.ChannelFilterMode;
import unnamed.Color2;
import unnamed.ColorPalette;
import unnamed.Component;
import unnamed.CursorShape;
import unnamed.CursorShapes;
import unnamed.DeviceWindowListener;
import unnamed.EditorStyle;
import unnamed.HitTester;
import unnamed.IndexedValue2;
import unnamed.InputModifiers;
import unnamed.ItemListObserver;
import unnamed.LabelProvider;
import unnamed.MidiChannel;
import unnamed.MidiNoteTarget;
import unnamed.MouseButton;
import unnamed.NoteLaneEditor;
import unnamed.NoteTrackBase;
import unnamed.ObjectBase;
import unnamed.PaddedBox;
import unnamed.Paintable;
import unnamed.PlainLabel;
import unnamed.ScrollPanel;
import unnamed.choice.SelectorWidget;
import unnamed.WidgetStyle;

public class ChannelSelectionPanel extends TimelineItemBase implements DeviceWindowListener {

    /**
     * Receives the channel bank's item source in initialize, and destroy removes that same source.
     * Both calls therefore depend on channelBank still being the bank built in initialize.
     */
    private ItemListObserver channelSource = new ChannelListObserver(this, false);

    private IndexedValue2 trackBank;
    private ChannelBank channelBank;
    private NoteLaneEditor widgetFactory;
    /** The track's channels as one set, following the editor's selected channel; the channel rows share it. */
    private unnamed.ChannelSet editorContext;

    /**
     * initialize must complete before postCreate runs. The assertion then checks that the panel
     * reports itself as initialized.
     */
    public static ChannelSelectionPanel create(final unnamed.ClipEditTarget note, final NoteTrackBase track, final AbstractSlotContainer bank, final NoteLaneEditor laneEditor) {
        final ChannelSelectionPanel panel = new ChannelSelectionPanel();
        panel.initialize(note, track, bank, laneEditor);
        panel.postCreate();
        assert Assertions2.check(panel.isInitialized());
        return panel;
    }

    protected ChannelSelectionPanel() {
    }

    protected final void initialize(final unnamed.ClipEditTarget note, final NoteTrackBase track, final AbstractSlotContainer bank, final NoteLaneEditor laneEditor) {
        // The base is initialized first, so its state exists before the target, the bank and the
        // content are set up.
        super.init();

        assert Assertions3.check(note != null);
        assert Assertions3.check(track != null);
        assert Assertions3.check(bank != null);
        assert Assertions3.check(laneEditor != null);

        setTarget(note, track);

        this.widgetFactory = laneEditor;
        // The channel set combines the lane editor's state, a fresh copy of the track's channels
        // and the clip target's filter mode. createChannelWidget passes this single instance to
        // every row.
        this.editorContext = new unnamed.ChannelSet(laneEditor.getEditorState(), channelItems(track),
            (unnamed.Listenable) note.channelFilterMode());

        trackBank = note.getTrackBank();
        // The bank is built from the track bank's items and registers its change listener with
        // this panel as owner. Its item source then goes to channelSource, which destroy undoes.
        channelBank = new ChannelBank(trackBank.getItems());
        channelBank.addChangeListener(this, e -> onChannelChanged((MidiChannel) e));
        channelSource.addSource(channelBank.getItemSource());

        final ActionScope actionScope = getActionScope();
        final unnamed.ColorSource palette = getPalette();
        final BoxContainer content = BoxContainers.vertical();

        final ObjectBase v = ObjectBase.create();
        v.setSpacing(-1);
        v.setStretch(true);
        // The widget factory is installed before setItems, so rows built for the track's channels
        // come from createChannelWidget.
        v.setWidgetFactory(e -> createChannelWidget((MidiChannel) e));
        v.setItems(track.getChannels());
        final ScrollPanel scrollPanel = ScrollPanel.create(EditorStyle.wrapScrollable(v, false, true));
        scrollPanel.setBackground((Color2) palette.getBackground());
        scrollPanel.setBordered(false);
        content.add(scrollPanel);

        final BoxContainer toolbarRow = BoxContainers.horizontal(3);
        toolbarRow.setAlignment(Alignment.center());

        final Component toolbar = PaddedBox.wrapUniform(toolbarRow, 3);
        toolbar.setBackground((Color2) palette.getToolbarBackground());
        content.add(toolbar);
        toolbarRow.add(NoteLaneEditor.createBankSelector(bank, actionScope, true));
        toolbarRow.add(createChannelModeChoice());

        setContent((Paintable) content);

        // Runs after setContent so the NoteEditorWidget rows are reachable as descendants. Each
        // row is rebound to the channel the bank looks up for it.
        refreshChannels();
    }

    private SelectorWidget createChannelModeChoice() {
        // The selector edits the model's channelFilterMode and offers every ChannelFilterMode
        // value as a choice.
        final SelectorWidget selector = SelectorWidget.create(getModel().channelFilterMode(), ChannelFilterMode.values());
        selector.setLabelProvider((LabelProvider) e -> {
            final ChannelFilterMode mode = (ChannelFilterMode) e;
            // Each of the three known modes gets a fixed label. Any other mode falls through to a
            // null label.
            if (mode.equals(ChannelFilterMode.ALL_CHANNELS)) {
                return new PlainLabel("All channels");
            }
            if (mode.equals(ChannelFilterMode.SELECTED_CHANNELS_IN_CONTEXT)) {
                return new PlainLabel("Selected channels");
            }
            if (mode.equals(ChannelFilterMode.SELECTED_CHANNELS_ISOLATED)) {
                return new PlainLabel("Selected channels (hide others)");
            }
            return null;
        });
        selector.setStyle(WidgetStyle.DEFAULT);
        return selector;
    }

    @Override
    public void destroy() {
        // Removes the bank's item source before the base teardown, matching the addSource call in
        // initialize.
        channelSource.removeSource(channelBank.getItemSource());
        super.destroy();
    }

    /** The scope the panel's actions are bound in: the nearest enclosing action scope. */
    protected ActionScope getActionScope() {
        // Looked up on every call, so the result depends on where the panel currently sits in the
        // component tree.
        return findAncestor(ActionScope.class);
    }

    /** The track's channels, one item for each channel row. */
    private static java.util.List channelItems(final NoteTrackBase track) {
        // Copies the channels into a new list in the track's iteration order, so the channel set
        // holds its own list object.
        final java.util.List items = new java.util.ArrayList();
        for (final Object channel : track.getChannels()) {
            items.add(channel);
        }
        return items;
    }

    private Component createChannelWidget(final MidiChannel channel) {
        // Every row receives the same track bank, this panel, the shared channel set and the lane
        // editor.
        return NoteEditorWidget.create(channel, trackBank, this, editorContext, widgetFactory);
    }

    @Override
    protected AbstractDragInteraction createMouseInteraction(final MouseButton mouseButton, final double pressX, final double pressY, final InputModifiers modifiers, final int clickCount) {
        // Only the selection button with no modifiers starts a channel-selection drag. For
        // example, a shift-press or any other button goes to the base handler.
        if (mouseButton == MouseButton.SELECTION) {
            if (modifiers.equals(InputModifiers.NONE)) {
                return new ChannelSelectionInteraction(this);
            }
        }

        return super.createMouseInteraction(mouseButton, pressX, pressY, modifiers, clickCount);
    }

    @Override
    protected boolean handlesMouse() {
        return true;
    }

    public ChannelBank getChannelBank() {
        return channelBank;
    }

    @Override
    public boolean isOpaque() {
        return true;
    }

    @Override
    protected void onEnabledChanged(final boolean state) {
        super.onEnabledChanged(state);
        // Rows draw with theme colours that depend on the enabled state, so each descendant row
        // refreshes its theme after the base handles the change.
        for (final NoteEditorWidget editor : (List<NoteEditorWidget>) HitTester.findDescendants(this, NoteEditorWidget.class)) {
            editor.refreshTheme();
        }
    }

    private void onChannelChanged(final MidiChannel channel) {
    }

    @Override
    public CursorShape getCursor() {
        return CursorShapes.standard();
    }

    final void refreshChannels() {
        for (final NoteEditorWidget editor : (List<NoteEditorWidget>) HitTester.findDescendants(this, NoteEditorWidget.class)) {
            // Each row is rebound to whatever channel the bank returns for the row's current
            // model.
            editor.setChannel(channelBank.lookup(editor.getModel()));
        }
    }

    @Override
    public Object getWindowModel() {
        // The channel bank serves as this panel's window model.
        return getChannelBank();
    }
}
