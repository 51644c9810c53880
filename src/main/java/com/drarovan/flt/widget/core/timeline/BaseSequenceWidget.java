package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.flt.widget.theme.WidgetTheme;
import com.drarovan.graphics.GraphicsContext;
import unnamed.Component;
import unnamed.EventSource;
import unnamed.TimelineContext;
import unnamed.WidgetType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.drarovan.ramona.core.Group;
import unnamed.ChangeEvent2;
import unnamed.Color2;
import unnamed.EventListener;
import unnamed.LoopRegion;
import unnamed.Paintable;
import unnamed.SequenceModel;

/**
 * Widget of a sequence of events in a timeline context.
 */
public abstract class BaseSequenceWidget extends AbstractTimelineWidget4 {

    /** The sequence the widget shows, as its timeline context. */
    protected TimelineContext sequence;
    /** Whether the widget follows its sequence now (set once attached, or at once when not lazy). */
    private boolean following;
    /** Whether the widget is attached now. */
    private boolean attached;
    private Color2 color;
    private Paintable primaryPaintable;
    private Paintable secondaryPaintable;
    private ChangeEvent2 changeEvent;
    protected LoopRegion loopRegion;
    private LoopRegion secondaryLoopRegion;
    /** Listeners of each property, by the property's name. */
    private final Map<String, List<EventListener>> listeners = new HashMap<>();

    public abstract WidgetTheme getWidgetTheme();

    protected void attachContext(TimelineContext context) {
    }

    protected void detachContext(TimelineContext context) {
    }

    protected void attachEvents(EventSource events) {
    }

    protected void detachEvents(EventSource events) {
    }

    protected abstract boolean supportsCache();

    public abstract WidgetType getWidgetType();

    protected abstract long getHeightScaled();

    public LongSize getSize() {
        return new LongSize(getWidth(), getHeight());
    }

    protected abstract void paintDecorations(GraphicsContext graphics, double from, double to, LongRectangle bounds);

    protected abstract boolean isVirtualized();

    public abstract Collection getHits(DoubleRectangle rectangle);

    /** The elements that selection and hit tests find are the sequence's hits. */
    @Override
    public Collection findElementsIn(DoubleRectangle rect) {
        return getHits(rect);
    }

    /** The sequence the widget shows, as the timeline context it works in. */
    public TimelineContext getContext() {
        return sequence;
    }

    /**
     * Shows the sequence. The widget follows it (its context and events) at once, or, when lazy,
     * only from when it is attached.
     */
    protected void setSequence(SequenceModel sequence, boolean lazy) {
        if (following) {
            detachContext(getContext());
            following = false;
        }
        this.sequence = (TimelineContext) sequence;
        if ((!lazy || attached) && sequence != null) {
            attachContext(getContext());
            following = true;
        }
    }

    @Override
    protected void onAttach() {
        super.onAttach();
        attached = true;
        if (!following && sequence != null) {
            attachContext(getContext());
            following = true;
        }
    }

    @Override
    protected void onDetach() {
        if (following) {
            detachContext(getContext());
            following = false;
        }
        attached = false;
        super.onDetach();
    }

    /** How many events of the sequence the view was last sized for (kept for the subclasses' layout). */
    protected int viewEventCount;

    /** The area the view of the sequence's events takes: the widget's content bounds. */
    protected LongRectangle getBoundsSource() {
        return getContentBounds();
    }

    /** Sizes the view for the given number of events and repaints its area. */
    protected void updateView(LongRectangle area, int eventCount) {
        viewEventCount = eventCount;
        layoutContent();
        repaint(area);
    }

    /** Empties the view and repaints its area. */
    protected void clearView(LongRectangle area) {
        viewEventCount = 0;
        repaint(area);
    }

    /** Lays the widget out again and repaints it. */
    public void refreshLayout() {
        layoutContent();
        repaint();
    }

    /** A height in device-independent pixels, in the widget's pixels. */
    protected long scaleHeight(long height) {
        return scaledPixels(height);
    }

    public void setColor(Color2 color) {
        this.color = color;
        repaint();
    }

    /** The height of the widget's lane (and row). */
    public double getLaneHeight() {
        return getHeightScaled();
    }

    /** The lane height in whole pixels (the lanes' row height). */
    @Override
    public long getRowHeight() {
        return Math.round(getLaneHeight());
    }

    // The widget's properties, each with the listeners told when it is set.

    public Group getPrimaryPaintable() {
        return (Group) primaryPaintable;
    }

    public void setPrimaryPaintable(Paintable paintable) {
        primaryPaintable = paintable;
        fire("primaryPaintable");
    }

    public Group getSecondaryPaintable() {
        return (Group) secondaryPaintable;
    }

    public void setSecondaryPaintable(Paintable paintable) {
        secondaryPaintable = paintable;
        fire("secondaryPaintable");
    }

    public void setChangeEvent(ChangeEvent2 event) {
        changeEvent = event;
        fire("changeEvent");
    }

    public LoopRegion getLoopRegion() {
        return loopRegion;
    }

    public void setLoopRegion(LoopRegion region) {
        loopRegion = region;
        fire("loopRegion");
    }

    public void setSecondaryLoopRegion(LoopRegion region) {
        secondaryLoopRegion = region;
        fire("loopRegion");
    }

    public void addPrimaryPaintableListener(EventListener listener) {
        listenersOf("primaryPaintable").add(listener);
    }

    public void removePrimaryPaintableListener(EventListener listener) {
        listenersOf("primaryPaintable").remove(listener);
    }

    public void addSecondaryPaintableListener(EventListener listener) {
        listenersOf("secondaryPaintable").add(listener);
    }

    public void removeSecondaryPaintableListener(EventListener listener) {
        listenersOf("secondaryPaintable").remove(listener);
    }

    public void addChangeEventListener(EventListener listener) {
        listenersOf("changeEvent").add(listener);
    }

    public void removeChangeEventListener(EventListener listener) {
        listenersOf("changeEvent").remove(listener);
    }

    public void addLoopRegionListener(EventListener listener) {
        listenersOf("loopRegion").add(listener);
    }

    public void removeLoopRegionListener(EventListener listener) {
        listenersOf("loopRegion").remove(listener);
    }

    private List<EventListener> listenersOf(String property) {
        return listeners.computeIfAbsent(property, key -> new ArrayList<>());
    }

    private void fire(String property) {
        for (EventListener listener : new ArrayList<>(listenersOf(property))) {
            listener.eventOccurred(this);
        }
        repaint();
    }
}
