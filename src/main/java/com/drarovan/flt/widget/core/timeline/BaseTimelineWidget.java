package com.drarovan.flt.widget.core.timeline;

import unnamed.InputModifiers;
import unnamed.TimelineConfig;
import unnamed.TimelineEditor;
import unnamed.TimelineRoot;
import unnamed.TrackBankCursor;

/**
 * Base of the timeline widgets that are set up from a view, an editor and either a track bank
 * cursor or a timeline root with its configuration. It keeps what it was set up with and makes its
 * painter once, on set-up.
 */
public abstract class BaseTimelineWidget extends TimelineWidget2 {

    protected BaseTimelineWidget() {
    }

    /** Set-up from a timeline view, its editor and the track bank the widget shows. */
    protected final void initTimeline(final TimelineView view, final TimelineEditor editor, final TrackBankCursor cursor,
                                      final boolean applyShiftMinus, final boolean paintableMode) {
        this.timelineView = view;
        this.timelineEditor = editor;
        this.trackBankCursor = cursor;
        this.applyShiftMinus = applyShiftMinus;
        this.paintableMode = paintableMode;
        attach(view instanceof unnamed.TimelineContext ? (unnamed.TimelineContext) view : null);
        this.painter = createPainter();
    }

    /** Set-up from a timeline root and its configuration; the view may be null. */
    protected final void initTimeline(final TimelineView view, final TimelineRoot root, final TimelineEditor editor,
                                      final TimelineConfig config, final boolean showGrid, final boolean showRuler) {
        this.timelineRoot = root;
        this.timelineConfig = config;
        this.showGrid = showGrid;
        this.showRuler = showRuler;
        initTimeline(view, editor, (TrackBankCursor) null, false, false);
    }

    /** Called by subclasses once set-up is done. */
    protected void onCreate() {
    }

    /** Turns on input handling: from now on clicks reach the widget where canClick allows them. */
    protected void setUpInput() {
        inputEnabled = true;
    }

    /** Whether a click at x, y with the given modifiers is handled; only when input is set up. */
    protected boolean canClick(final double x, final double y, final InputModifiers modifiers) {
        return inputEnabled;
    }

    protected boolean isResizable() {
        return true;
    }

    /** Makes the painter of the widget; called once by initTimeline. */
    protected abstract TimelineWidgetBase5 createPainter();

    public TimelineWidgetBase5 getTimelinePainter() {
        return painter;
    }

    public TimelineRoot getTimelineRoot() {
        return timelineRoot;
    }

    public TimelineConfig getTimelineConfig() {
        return timelineConfig;
    }

    public TimelineView getTimelineView() {
        return timelineView;
    }

    public TimelineEditor getTimelineEditor() {
        return timelineEditor;
    }

    public TrackBankCursor getTrackBankCursor() {
        return trackBankCursor;
    }

    public boolean isShowGrid() {
        return showGrid;
    }

    public boolean isShowRuler() {
        return showRuler;
    }

    public boolean isApplyShiftMinus() {
        return applyShiftMinus;
    }

    public boolean isPaintableMode() {
        return paintableMode;
    }

    private TimelineView timelineView;
    private TimelineEditor timelineEditor;
    private TrackBankCursor trackBankCursor;
    private TimelineRoot timelineRoot;
    private TimelineConfig timelineConfig;
    private TimelineWidgetBase5 painter;
    private boolean applyShiftMinus;
    private boolean paintableMode;
    private boolean showGrid;
    private boolean showRuler;
    private boolean inputEnabled;
}
