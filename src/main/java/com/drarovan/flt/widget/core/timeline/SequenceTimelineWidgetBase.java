/*
 * Base for a fixed-height strip that draws a SequenceModel on the timeline. attachContext and
 * detachContext, together with the event hooks, add and remove the change listener and event
 * handler on the sequence so its changes reach this widget; attaching also sizes the view from the
 * event count, and detaching clears it first. paintRange walks only the items around a time range,
 * while handleDrag draws region, event path and outline. The theme, and so setSequence, depends on
 * an enclosing NoteSequenceWidgetBase2 host.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.flt.widget.theme.WidgetTheme;
import com.drarovan.graphics.GraphicsContext;

import java.util.Collection;

import unnamed.ArraySearch;
import unnamed.Assertions3;
import unnamed.BooleanValue2;
import unnamed.Color2;
import unnamed.EventHandler;
import unnamed.EventSource;
import unnamed.GeometryRenderer;
import unnamed.MathUtils;
import unnamed.RangeVisitor;
import unnamed.SequenceItem;
import unnamed.SequenceModel;
import unnamed.TimelineContext;
import unnamed.TimelineItem;
import unnamed.WidgetThemes;
import unnamed.WidgetType;

public abstract class SequenceTimelineWidgetBase
        extends BaseSequenceWidget {

    private final BooleanValue2 changeListener = new TimelineEventForwarder2(this);
    protected EventHandler eventListener = new SequenceEventHandler(this);

    protected SequenceTimelineWidgetBase() {
    }

    protected final void setSequence(final SequenceModel sequence, final boolean lazy) {
        assert Assertions3.isTrue(sequence != null);
        // Requires a non-null sequence; the layout is refreshed before the theme colour is
        // applied, and the colour lookup needs the host found by getHost.
        super.setSequence(sequence, lazy);
        refreshLayout();
        setColor((Color2) getWidgetTheme().getValue());
    }

    @Override
    public final WidgetTheme getWidgetTheme() {
        // Goes through the host's newNoteSequence, so it throws a NullPointerException when
        // getHost finds no host.
        return getHost().newNoteSequence().getTheme();
    }

    public SequenceModel getSequence() {
        return (SequenceModel) super.getContext();
    }

    @Override
    protected void attachContext(final TimelineContext context) {
        super.attachContext(context);
        final SequenceModel sequence = (SequenceModel) context;
        sequence.getChangeNotifier().addListener(this.changeListener);
        final EventSource events = sequence.getEvents();
        events.addObserver(this.eventListener);
        events.addStateListener(this.eventListener);
        // Listeners are added after super has attached, and the view is then sized from the
        // sequence's event count.
        updateView(getBoundsSource(), sequence.getEventCount());
    }

    @Override
    protected void detachContext(final TimelineContext context) {
        // Mirrors attachContext: the view is cleared and the listeners removed before super
        // detaches.
        clearView(getBoundsSource());
        final SequenceModel sequence = (SequenceModel) context;
        sequence.getChangeNotifier().removeListener(this.changeListener);
        final EventSource events = sequence.getEvents();
        events.removeObserver(this.eventListener);
        events.removeStateListener(this.eventListener);
        super.detachContext(context);
    }

    @Override
    protected void attachEvents(final EventSource events) {
        super.attachEvents(events);
        events.addObserver(this.eventListener);
        events.addStateListener(this.eventListener);
    }

    @Override
    protected void detachEvents(final EventSource events) {
        events.removeObserver(this.eventListener);
        events.removeStateListener(this.eventListener);
        super.detachEvents(events);
    }

    @Override
    protected boolean supportsCache() {
        return true;
    }

    @Override
    public WidgetType getWidgetType() {
        return WidgetThemes.getInstance();
    }

    @Override
    protected long getHeightScaled() {
        return scaleHeight(13L);
    }

    @Override
    public LongSize getSize() {
        final LongSize size = super.getSize();
        // Keeps the base width but forces the scaled fixed height from getHeightScaled,
        // scaleHeight(13) unless overridden.
        return new LongSize(size.getWidth(), getHeightScaled());
    }

    @Override
    protected void paintDecorations(final GraphicsContext graphics, final double from,
            final double to,
            final LongRectangle bounds) {
    }

    @Override
    protected boolean isVirtualized() {
        return false;
    }

    @Override
    public Collection getHits(final DoubleRectangle rectangle) {
        return null;
    }

    public void paintRange(final RangeVisitor visitor, final double from, final double to) {
        final SequenceModel sequence = getSequence();
        // An empty sequence returns before begin, so the visitor then gets neither begin nor end.
        if (sequence.size() == 0) {
            return;
        }
        final TimelineItem viewport = getViewport();
        visitor.begin(from, to, sequence);
        // a negative search result encodes the insertion point
        int startIndex = ArraySearch.binarySearch(sequence.getTimes(), from);
        int endIndex = ArraySearch.binarySearch(sequence.getTimes(), to);
        // With p = -result - 1, start becomes p - 1, the last item before from, which may still
        // reach into the range, and end becomes p, the first item after to; both are clamped to
        // valid indices. For times 0, 4, 8, 12 with from 5 and to 9, p is 2 and 3, so items 1 to 3
        // are visited; from -1 gives -1, clamped to 0.
        if (startIndex < 0) {
            startIndex = MathUtils.clamp(-startIndex - 2, 0, sequence.size() - 1);
        }
        if (endIndex < 0) {
            endIndex = MathUtils.clamp(-endIndex - 1, 0, sequence.size() - 1);
        }
        for (int i = startIndex; i <= endIndex; ++i) {
            final SequenceItem item = (SequenceItem) sequence.getItem(i);
            final double start = item.getStart();
            // isDone is checked before each visit, so a visitor can stop early, and end is still
            // called afterwards.
            if (visitor.isDone()) {
                break;
            }
            visitor.visit(item, start, viewport);
        }
        visitor.end(from, to, sequence);
    }

    public void handleDrag(final GeometryRenderer renderer, final double from, final double
            to) {
        final SequenceModel sequence = getSequence();
        final TimelineItem viewport = getViewport();
        // The region is drawn first, then the event path, then the outline, so the outline ends up
        // on top.
        renderer.paintRegion(from, to, sequence, viewport);
        paintSequence(renderer, sequence, viewport);
        renderer.paintOutline(from, to, sequence, viewport);
    }

    private void paintSequence(final GeometryRenderer renderer, final SequenceModel sequence,
            final TimelineItem viewport) {
        final EventSource overrideEvents = sequence.getOverrideEvents();
        // Override events replace the sequence's own events only when they exist and the renderer
        // is enabled; the path is drawn from the chosen source's offset.
        final EventSource source = (overrideEvents != null && renderer.isEnabled())
                ? overrideEvents : sequence.getEvents();
        renderer.paintPath(source, source.getOffset(), viewport);
    }

    public TimelineItem getViewport() {
        // No viewport here: visitors and renderers receive null unless a subclass overrides this.
        return null;
    }

    @Override
    public TimelineContext getContext() {
        return this.getSequence();
    }

    /**
     * The note sequence widget this widget sits in: its nearest ancestor of that kind (null while
     * it sits in none).
     */
    protected NoteSequenceWidgetBase2 getHost() {
        return findAncestor(NoteSequenceWidgetBase2.class);
    }

}
