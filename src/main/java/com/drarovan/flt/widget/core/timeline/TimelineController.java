package com.drarovan.flt.widget.core.timeline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AbstractDocumentView;
import unnamed.EventHandler;

/**
 * The timeline of a document view: it keeps the items whose notifications the timeline shows,
 * until the view lets it go.
 */
public class TimelineController {

    private AbstractDocumentView view;
    private final List<Object> shownItems = new ArrayList<>();

    public TimelineController(final AbstractDocumentView view) {
        this.view = view;
    }

    /** Starts showing the notifications of item. */
    public void show(final Object item) {
        if (view != null && !shownItems.contains(item)) {
            shownItems.add(item);
            fireChanged(item);
        }
    }

    /** Stops showing the notifications of item. */
    public void hide(final Object item) {
        if (shownItems.remove(item)) {
            fireChanged(item);
        }
    }

    public void dispose() {
        shownItems.clear();
        slotViewContexts.clear();
        listeners.clear();
        view = null;
    }

    /** The listener is told (with the item) each time an item starts or stops being shown. */
    public void addListener(final EventHandler listener) {
        listeners.add(listener);
    }

    public void removeListener(final EventHandler listener) {
        listeners.remove(listener);
    }

    private void fireChanged(final Object item) {
        for (final EventHandler listener : new ArrayList<>(listeners)) {
            listener.eventOccurred(item);
        }
    }

    private final List<EventHandler> listeners = new ArrayList<>();

    /** Builds the state a clip slot view of this timeline shows for the spec. */
    public unnamed.SlotViewState createClipSlotView(final unnamed.SlotViewBase slotView, final unnamed.SlotViewSpec spec) {
        return new unnamed.ClipSlotViewState(slotView, spec);
    }

    /** The view context of each slot context's tracks: the tracks of one slot share its selection. */
    private final java.util.Map<com.drarovan.ramona.core.SlotContext, unnamed.SlotContainerViewContext> slotViewContexts =
        new java.util.HashMap<>();

    /**
     * Makes the note track a clip slot model shows for the paint target: a slot track over the
     * target's clip, in the view context of the slot context (made on first use).
     */
    public unnamed.SlotTrack createSlotTrack(final com.drarovan.ramona.core.SlotContext slotContext,
            final unnamed.PaintTarget paintTarget) {
        final unnamed.SlotContainerViewContext context = slotViewContexts.computeIfAbsent(slotContext,
            c -> new unnamed.SlotContainerViewContext(view, c));
        return new unnamed.SlotTrack(view, context, paintTarget);
    }
}
