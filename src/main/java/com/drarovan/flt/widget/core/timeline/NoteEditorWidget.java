/*
 * Header row for one note channel: a coloured indicator strip above a padded line that holds an
 * insertion-tool button and a "Channel N" label. The widget listens to the channel, whose events
 * re-highlight the panel and indicator, and to the editor model, whose events mark the widget
 * selected when the model's value equals the channel index. Selection, focus and display changes
 * re-apply a theme style chosen from normal, selected or focused-selected. Instances come from
 * create, which runs init and then finishInit; dispose removes both listeners.
 */
package com.drarovan.flt.widget.core.timeline;

import java.util.EnumSet;
import java.util.function.Consumer;
import java.util.function.Function;

import com.drarovan.base.geom.Side;
import com.drarovan.flt.widget.core.timeline.renderer.ChannelColors;
import com.drarovan.flt.widget.theme.Theme;
import com.drarovan.flt.widget.theme.ThemeSource;
import com.drarovan.flt.widget.theme.ThemeStyles;

import unnamed.AppContext;
import unnamed.Assertions2;
import unnamed.Assertions3;
import unnamed.ChannelFilter;
import unnamed.ChannelFilterMode;
import unnamed.ChannelSet;
import unnamed.ChannelSource;
import unnamed.Color2;
import unnamed.Component;
import unnamed.ConditionalBinding;
import unnamed.ControlPainter;
import unnamed.DisplayHost;
import unnamed.EventHandler;
import unnamed.FocusState;
import unnamed.IconSource;
import unnamed.IndexedValue2;
import unnamed.Indicator;
import unnamed.InputEvent;
import unnamed.InputModifiers;
import unnamed.Listenable;
import unnamed.MappedValue;
import unnamed.NamedConsumerWidget;
import unnamed.NoteChannel;
import unnamed.NoteLaneEditor;
import unnamed.Observables;
import unnamed.PaddedBox;
import unnamed.Padding;
import unnamed.Paint;
import unnamed.Paintable;
import unnamed.SizeValue;
import unnamed.StackLayout;
import unnamed.TextLabel;
import unnamed.ThemeSet;
import unnamed.ValuePair3;

public class NoteEditorWidget extends BaseNoteWidget {
    /**
     * Used as both the width and the height of the insertion-tool button.
     */
    public static final SizeValue SIZE;
    public static final IconSource TOOL_TYPE;
    /**
     * Listeners are kept in fields so that the same instance added in init can be removed again in
     * dispose.
     */
    private EventHandler refreshListener;
    private unnamed.ItemListObserver channelObserver;
    private EventHandler selectionListener;
    private IndexedValue2 noteEditorModel;
    private TextLabel channelLabel;
    private Indicator indicator;
    private ControlPainter upperBorder;
    private ControlPainter lowerBorder;
    private ControlPainter insertionTool;
    private ChannelSelectionPanel owner;
    private PaddedBox rootLayout;
    private PaddedBox contentPanel;
    private ChannelSet trackInfo;
    private NoteLaneEditor selectionHost;
    static final boolean assertionsDisabled;

    static {
        assertionsDisabled = !NoteEditorWidget.class.desiredAssertionStatus();
        SIZE = new SizeValue(15L);
        TOOL_TYPE = new DefaultIconSource();
    }

    /**
     * init has to precede finishInit. The validation check after them runs only when assertions
     * are enabled.
     */
    public static NoteEditorWidget create(final NoteChannel channel, final IndexedValue2 model, final ChannelSelectionPanel panel, final ChannelSet channels, final NoteLaneEditor editor) {
        final NoteEditorWidget widget = new NoteEditorWidget();
        widget.init(channel, model, panel, channels, editor);
        widget.finishInit();
        if (!NoteEditorWidget.assertionsDisabled && !Assertions2.isValid(widget.getValidationState())) {
            throw new AssertionError();
        }
        return widget;
    }

    protected NoteEditorWidget() {
        this.refreshListener = ((event) -> {
            onChannelChanged((ValuePair3) event);
        });
        this.channelObserver = new ItemListObserver(this, false);
        this.selectionListener = ((event) -> {
            onSelectionChanged((ValuePair3) event);
        });
    }

    protected final void init(final NoteChannel channel, final IndexedValue2 model, final ChannelSelectionPanel panel, final ChannelSet channels, final NoteLaneEditor editor) {
        // The four null checks run only with assertions enabled, and the channel set is not among
        // them. A null channel set fails later, in createInsertionTool.
        if (!NoteEditorWidget.assertionsDisabled && !Assertions3.check(channel != null)) {
            throw new AssertionError();
        }
        if (!NoteEditorWidget.assertionsDisabled && !Assertions3.check(model != null)) {
            throw new AssertionError();
        }
        if (!NoteEditorWidget.assertionsDisabled && !Assertions3.check(panel != null)) {
            throw new AssertionError();
        }
        if (!NoteEditorWidget.assertionsDisabled && !Assertions3.check(editor != null)) {
            throw new AssertionError();
        }
        this.owner = panel;
        this.noteEditorModel = model;
        this.trackInfo = channels;
        this.selectionHost = editor;
        super.initialize();
        this.setChannel(channel);
        final int i = channel.getIndex();
        channel.addListener(this.selectionListener);
        this.indicator = Indicator.create(5L, ChannelColors.forChannel(i));
        (this.channelLabel = TextLabel.create("Channel " + (i + 1))).setAlignment(0.5f);
        final Component tool = this.createInsertionTool(channel, channels);
        tool.setAlignment(0.5f);
        final StackLayout contentLayout = StackLayout.horizontal(3);
        contentLayout.add(tool);
        contentLayout.add(this.channelLabel);
        contentLayout.addFiller();
        (this.contentPanel = PaddedBox.wrap(contentLayout, 3)).setAlignment(0.5f);
        final StackLayout rootStack = StackLayout.vertical();
        rootStack.setSpacing(0);
        rootStack.add(this.indicator);
        rootStack.add(this.contentPanel);
        (this.rootLayout = PaddedBox.wrap(rootStack, 0)).setPadding(this.getTheme().defaultChannelStyle().padding().without(EnumSet.noneOf(Side.class)));
        this.setContent((Paintable) this.rootLayout);
        // applyStyle reads channelLabel, rootLayout and contentPanel, and refreshSelectionState
        // reads contentPanel and indicator. The refresh calls therefore come only after all of
        // these are built.
        this.refreshVisibility();
        this.setUpUpperBorder();
        this.setUpLowerBorder();
        this.refreshSelectionState();
        // The model listener is added last, so model events reach refreshVisibility only once the
        // whole layout exists.
        this.noteEditorModel.addListener(this.refreshListener);
    }

    @Override
    public void dispose() {
        if (!NoteEditorWidget.assertionsDisabled && !Assertions3.check(this.noteEditorModel != null)) {
            throw new AssertionError();
        }
        if (!NoteEditorWidget.assertionsDisabled && !Assertions3.check(this.channel != null)) {
            throw new AssertionError();
        }
        this.channel.removeListener(this.selectionListener);
        // Clearing noteEditorModel makes a repeated dispose skip the model removal. The channel
        // listener removal above still runs again.
        if (this.noteEditorModel != null) {
            this.noteEditorModel.removeListener(this.refreshListener);
            this.noteEditorModel = null;
        }
        super.dispose();
    }

    protected Component createInsertionTool(final NoteChannel channel, final ChannelSet channels) {
        this.insertionTool = ControlPainter.create(ControlPainter.defaultStyle(), NoteEditorWidget.TOOL_TYPE);
        this.insertionTool.setTooltip(AppContext.localize("note_editor.insertion_layer.tooltip"));
        this.insertionTool.setWidth(NoteEditorWidget.SIZE);
        this.insertionTool.setHeight(NoteEditorWidget.SIZE);
        // The model is set to the channel's index only when it accepts that index as valid.
        this.insertionTool.setAction(() -> {
            int i = channel.getIndex();
            if (this.noteEditorModel.isValidIndex(i)) {
                this.noteEditorModel.set(i);
            }
        });
        final Listenable enabled = this.getEnabledSource();
        // The predicate holds only for ALL_CHANNELS. Combined with the active source, it decides
        // whether the button shows at all.
        final ChannelFilter filter = new ChannelFilter(channels.channelModeProperty(), (o) -> {
            return o == ChannelFilterMode.ALL_CHANNELS;
        });
        final ChannelSource source = new ChannelSource(filter, this.getActiveSource());
        this.bind(this.insertionTool.hoveredProperty(), this.getHoverSource());
        // The opacity is picked by source between 0 and a hover-mapped value: 1.0 while hovered,
        // 0.25 otherwise.
        this.bind(this.insertionTool.opacityProperty(), new ConditionalBinding(source, 0,
                new MappedValue(this.getHoverSource(), (Function<Boolean, Float>) (b) -> {
                    return b ? 1.0F : 0.25F;
                })));
        // getEnabledSource returns Observables.FIXED. If that source is observable, the enabled
        // state is bound; otherwise its current value is copied once.
        if (enabled.isObservable()) {
            this.bind(this.insertionTool.enabledProperty(), enabled);
        } else {
            this.insertionTool.setEnabled(enabled.getBoolValue());
        }
        return this.insertionTool;
    }

    @Override
    protected boolean canClick(final double x, final double y, final InputModifiers modifiers) {
        // Every point is clickable, so any press on the row reaches onClick or the click action.
        return true;
    }

    @Override
    protected void onClick(final InputEvent event) {
        // A plain click makes this channel the model's selected index, which through
        // refreshListener marks the row selected.
        this.noteEditorModel.set(this.channel.getIndex());
    }

    @Override
    protected NamedConsumerWidget getClickAction(final double x, final double y, final InputModifiers modifiers) {
        NamedConsumerWidget action = new NamedConsumerWidget(AppContext.localize("mouse.select_notes_with_channel.desc"),
                (Consumer<InputEvent>) (event) -> {
                    // Selects the notes on this channel, passing whether Shift is held, then asks
                    // the lane editor to apply the new selection.
                    this.selectionHost.getNoteSelection().selectChannel(this.channel.getIndex(), event.isShiftDown());
                    this.selectionHost.updateSelection();
                });
        return action;
    }

    protected void refreshSelectionState() {
        boolean channelSelected = this.channel.isSelected();
        this.contentPanel.getPaintedBackground().setHighlighted(channelSelected);
        this.indicator.setHighlighted(channelSelected);
    }

    private void refreshVisibility() {
        // For example, with a model value of 2, only the row whose channel index is 2 becomes
        // selected.
        this.setSelected(this.noteEditorModel.get() == this.channel.getIndex());
    }

    private void setUpUpperBorder() {
    }

    private void setUpLowerBorder() {
    }

    @Override
    protected void onSelectedChanged(final boolean selected) {
        super.onSelectedChanged(selected);
        this.updateColors();
    }

    @Override
    protected void onFocusStateChanged(final FocusState state) {
        super.onFocusStateChanged(state);
        this.updateColors();
    }

    @Override
    protected void onDisplayChanged(final DisplayHost host) {
        super.onDisplayChanged(host);
        this.updateColors();
    }

    private ThemeSource currentStyle() {
        final ThemeStyles styles = this.getTheme().getChannelStyles();
        ThemeSource style;
        // Three cases: not selected gives normal(); selected and FOCUSED gives focusedSelected();
        // selected with any other focus state gives selected().
        if (this.selected) {
            if (this.getFocusState() == FocusState.FOCUSED) {
                style = styles.focusedSelected();
            } else {
                style = styles.selected();
            }
        } else {
            style = styles.normal();
        }
        return style;
    }

    public void updateColors() {
        this.applyStyle(this.currentStyle());
    }

    protected void applyStyle(final ThemeSource style) {
        this.channelLabel.setTextColor((Color2) style.textColor());
        // The borders and the tool are null-checked because applyStyle can be called while they
        // are not set. The label, rootLayout and contentPanel are not checked, so they must
        // already exist.
        if (this.upperBorder != null) {
            this.upperBorder.setPaint((Paint) style.upperBorderPaint());
        }
        if (this.lowerBorder != null) {
            this.lowerBorder.setPaint((Paint) style.lowerBorderPaint());
        }
        if (this.insertionTool != null) {
            this.insertionTool.setPaint((Paint) style.toolPaint());
        }
        final Padding padding = style.padding().without(EnumSet.noneOf(Side.class));
        this.rootLayout.setPadding(padding);
        this.contentPanel.setBackgroundColor((Color2) style.backgroundColor());
        // The widget's own background comes from the theme colours whatever the state. Only the
        // content panel's background follows the chosen style.
        this.setBackgroundColor((Color2) this.getTheme().colors().background());
    }

    public Theme getTheme() {
        // Casts the superclass's theme set. getThemeSet routes through here, so a theme set that
        // is not a Theme throws ClassCastException on either call.
        return (Theme) super.getThemeSet();
    }

    @Override
    public Assertions2 getModule() {
        return Assertions2.get();
    }

    private Listenable getEnabledSource() {
        return Observables.FIXED;
    }

    @Override
    public ThemeSet getThemeSet() {
        return this.getTheme();
    }

    private void onSelectionChanged(final ValuePair3 event) {
        this.refreshSelectionState();
    }

    private void onChannelChanged(final ValuePair3 event) {
        this.refreshVisibility();
    }

    /** Applies the style of the current state again, so the colours follow the theme and state. */
    public void refreshTheme() {
        this.updateColors();
    }

    /** The indexed value this editor stands for. */
    public IndexedValue2 getModel() {
        return this.noteEditorModel;
    }

    /**
     * What an erase gesture hits at the point (in the widget's pixels): the widget's channel when
     * the point lies inside the widget, nothing otherwise.
     */
    public java.util.Collection findNotesAt(final long x, final long y) {
        // The right and bottom edges are exclusive. With a width of 100 and a height of 20, (99,
        // 19) is inside and (100, 0) is not.
        final boolean inside = x >= 0 && y >= 0 && x < this.getWidth() && y < this.getHeight();
        return inside && this.channel != null ? java.util.Collections.singletonList(this.channel) : java.util.Collections.emptyList();
    }

    /**
     * What an erase gesture hits over the area (in the widget's pixels): the widget's channel when
     * the area overlaps the widget, nothing otherwise.
     */
    public java.util.Collection findNotesInRegion(final com.drarovan.base.geom.Span2D area) {
        // The corners are normalised first, so an area dragged from (50, 10) to (-5, 30) gives
        // left -5, right 50, top 10 and bottom 30. It overlaps a 100 by 20 widget because right >=
        // 0, bottom >= 0, left < 100 and top < 20.
        final double left = Math.min(area.getX1(), area.getX2());
        final double right = Math.max(area.getX1(), area.getX2());
        final double top = Math.min(area.getY1(), area.getY2());
        final double bottom = Math.max(area.getY1(), area.getY2());
        final boolean overlaps = right >= 0 && bottom >= 0 && left < this.getWidth() && top < this.getHeight();
        return overlaps && this.channel != null ? java.util.Collections.singletonList(this.channel) : java.util.Collections.emptyList();
    }
}
