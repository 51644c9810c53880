package com.drarovan.flt.widget.core.timeline.renderer;

import unnamed.AbstractRenderer;
import unnamed.EventIndex;
import unnamed.Parameter2;
import unnamed.TimedBlock;
import unnamed.ClipContent;
import unnamed.ClipEvent;
import unnamed.ClipItem;
import unnamed.EventItem;
import unnamed.ItemFilter;
import unnamed.ItemMarker;
import unnamed.MidiNoteTarget;
import unnamed.Note;
import unnamed.PaintTarget;
import unnamed.PanelHost;
import unnamed.ParameterHost;
import unnamed.PlaceholderItem;
import unnamed.RenderVisitor;
import unnamed.SpanItem;
import unnamed.TimelineHeader;
import unnamed.TimelineItem;
import unnamed.WarpEvent;

/**
 * Walks the items a renderer lays out without drawing them, e.g. to collect what lies in a
 * rectangle. The renderer gives the geometry; the visit callbacks here ignore every kind of item,
 * and subclasses take up the ones they look at. A finished visitor takes no more items.
 */
public abstract class ItemVisitor implements RenderVisitor, unnamed.EventVisitor, unnamed.NoteSink, unnamed.NoteSpec,
        Parameter2 {

    private final AbstractRenderer renderer;
    private boolean finished;
    private int depth;

    protected ItemVisitor(final AbstractRenderer renderer) {
        this.renderer = renderer;
    }

    /** A visitor that tests the items itself, with renderers of its own. */
    protected ItemVisitor() {
        this(null);
    }

    /** Whether the visited items are also drawn, and whether they take part in hit tests. */
    private boolean visible;
    private boolean enabled = true;

    public void setVisible(final boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** The renderer whose layout the items are visited in. */
    public AbstractRenderer getRenderer() {
        return renderer;
    }

    /** Whether the renderer the items are visited in lays out the lines between points. */
    public void setDrawLines(boolean drawLines) {
        renderer.setDrawLines(drawLines);
    }

    /** Whether the renderer the items are visited in lays out the points themselves. */
    public void setDrawPoints(boolean drawPoints) {
        renderer.setDrawPoints(drawPoints);
    }

    /** Ends the visit; later items are not to be handed in. */
    public void finish() {
        finished = true;
    }

    public boolean isFinished() {
        return finished;
    }

    /** How deeply the items now visited are nested in the lanes that hold them (0 at the top). */
    public int getDepth() {
        return depth;
    }

    public void setDepth(final int depth) {
        this.depth = depth;
    }

    public void visit(PaintTarget item, double position, double start, double end, boolean clip) {
    }

    public void visit(SpanItem item, double position, boolean override) {
    }

    public void visit(ClipItem item, ItemFilter filter, PaintTarget target, MidiNoteTarget noteTarget, double time,
            double length, double offset, double end, double duration, int index, boolean selected,
            boolean highlighted, boolean locked, boolean muted, boolean hovered, boolean expanded) {
    }

    public void visit(PanelHost panel, Note note, PaintTarget target, MidiNoteTarget noteTarget, double time,
            double length, double offset, double end, double duration, double extent, int index, boolean selected,
            boolean highlighted, boolean locked, boolean muted, boolean hovered, boolean expanded) {
    }

    public void visit(ClipContent clip, ParameterHost parameters, PlaceholderItem placeholder,
            MidiNoteTarget noteTarget, double time, double length, double offset, double end, double duration,
            double extent, int index, boolean selected, boolean highlighted, boolean locked, boolean muted,
            boolean hovered, boolean expanded) {
    }

    public void visit(EventItem item, double position, double start, double end) {
    }

    public void visit(EventItem item, double position, TimelineItem clip, double lockWidth, double outlineWidth) {
    }

    public void visit(EventItem item, ClipItem clip, ItemFilter filter, PaintTarget target, double time, int index,
            double start, double end, boolean selected) {
    }

    /**
     * A pass over the warp events of a clip (a beat marker lane's walk) hands each one in as visit
     * takes it; the pass bounds are not needed.
     */
    public void beginEvents(double start, double end, EventIndex index) {
    }

    public void paintItem(WarpEvent event, ClipContent clip, ParameterHost host, PlaceholderItem placeholder,
            double position, int index, double top, double bottom) {
        visit(event, clip, host, placeholder, position, index, top, bottom);
    }

    public void endEvents(double start, double end, EventIndex index) {
    }

    public void visit(WarpEvent item, ClipContent clip, ParameterHost parameters, PlaceholderItem placeholder,
            double time, int index, double start, double end) {
    }

    public void visit(ClipEvent item, ClipContent clip, ParameterHost parameters, PaintTarget target, double time,
            double start, double end, int index, boolean selected, boolean highlighted, boolean locked) {
    }

    public void visit(ItemMarker item, double position, TimelineItem clip) {
    }

    public void visit(TimedBlock item, double position, TimelineItem clip) {
    }

    public void visit(TimelineHeader item) {
    }

    // The event walk of a ruler (TimeSignatureWidget.forEachEvent): each event is a timed header
    // item, handed to visit(TimelineHeader); the walk stops once the visitor is finished.

    private double walkStart = Double.NaN;
    private double walkEnd = Double.NaN;

    @Override
    public void begin(double start, double end, unnamed.TimeSignatureEventList events) {
        walkStart = start;
        walkEnd = end;
    }

    @Override
    public void accept(unnamed.TimeSignatureEvent event) {
        visit((TimelineHeader) event);
    }

    @Override
    public void end(double start, double end, unnamed.TimeSignatureEventList events) {
        walkStart = start;
        walkEnd = end;
    }

    @Override
    public boolean shouldStop() {
        return isFinished();
    }

    /** The range of the last event walk (NaN before any). */
    public double getWalkStart() {
        return walkStart;
    }

    public double getWalkEnd() {
        return walkEnd;
    }

    // The point walk of AutomationRenderer (NoteSink): a visitor takes the main and clip events in
    // time order until it is finished; each point that is an event item goes to the event visits.

    @Override
    public boolean drawsMain() {
        return true;
    }

    @Override
    public boolean drawsClips() {
        return true;
    }

    @Override
    public boolean drawsGhosts() {
        return false;
    }

    @Override
    public boolean isUnfiltered() {
        return false;
    }

    @Override
    public boolean isForward() {
        return true;
    }

    @Override
    public boolean isDone() {
        return isFinished();
    }

    @Override
    public void begin(double start, double end, unnamed.AutomationCurve curve, TimelineItem item) {
        walkStart = start;
        walkEnd = end;
    }

    @Override
    public void end(double start, double end, unnamed.AutomationCurve curve, TimelineItem item) {
        walkStart = start;
        walkEnd = end;
    }

    @Override
    public void drawPoint(unnamed.TimedPoint point, double x, double start, double end) {
        if (point instanceof EventItem) {
            visit((EventItem) point, x, start, end);
        }
    }

    @Override
    public void drawPointFor(unnamed.TimedPoint point, double x, TimelineItem item, double start, double end) {
        if (item == null) {
            drawPoint(point, x, start, end);
        } else if (point instanceof EventItem) {
            visit((EventItem) point, x, item, start, end);
        }
    }
}
