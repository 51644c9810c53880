/*
 * Wires an automation event drag into the generic event drag interaction. The public constructor
 * builds an AutomationEventDragAction from the lane, handle and grid, and the gesture hooks pass
 * events on to it. When a gesture starts, the owning lane widget is given the range list to
 * highlight, and editing begins on the edited events. Each drag event then updates them, and
 * closing clears the owner's event list before the base interaction closes.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.flt.widget.core.timeline.interaction.AutomationEventDragAction;
import com.drarovan.flt.widget.core.timeline.interaction.EventDragInteraction;
import com.drarovan.ramona.core.Context2;

import java.util.List;

import unnamed.AutomationEvent;
import unnamed.AutomationLane;
import unnamed.DragEvent;
import unnamed.GestureStartEvent;
import unnamed.InputModifiers;
import unnamed.LaneHandle;
import unnamed.ModulatedParameter;
import unnamed.ParentContainer;
import unnamed.TimeGrid;
import unnamed.ValueType;

/**
 * Drags a range of automation events together: the edited events move with the pointer while the
 * widget highlights the whole range. A neighbour edit moves only values; an edit of the lane's
 * events may move them in time too.
 */
public class EventRangeInteraction extends EventDragInteraction {
    private final AutomationLaneBase owner;
    private final AutomationEventDragAction drag;
    private final AutomationEvent event;
    private final List edited;
    private final List range;

    public EventRangeInteraction(AutomationLaneBase widget, AutomationLane lane, LaneHandle handle, TimeGrid grid,
        AutomationEvent event, List edited, List range, DoublePoint point, InputModifiers input, boolean neighbours,
        double position, double value) {
        // The neighbours flag is passed inverted to the action. The lane, handle and grid are cast
        // through Object to the parameter types the action takes, so each must be an instance of
        // that type at run time.
        this(widget, new AutomationEventDragAction(widget, (ModulatedParameter) (Object) lane,
            (ParentContainer) (Object) handle, (ValueType) (Object) grid, point, input, false,
            !neighbours, position, value), event, edited, range, point);
    }

    private EventRangeInteraction(AutomationLaneBase widget, AutomationEventDragAction drag, AutomationEvent event,
        List edited, List range, DoublePoint point) {
        super(widget, event, drag, point, null, false);
        this.owner = widget;
        this.drag = drag;
        this.event = event;
        this.edited = edited;
        this.range = range;
    }

    @Override
    public void onGesture(GestureStartEvent gestureEvent) {
        // The highlight is set before editing begins.
        owner.setEventList(range);
        drag.beginEventEditing(gestureEvent, (Context2) (Object) event, edited);
    }

    @Override
    public boolean acceptsDrag() {
        return true;
    }

    @Override
    public void onDragEvent(DragEvent dragEvent) {
        drag.updateEditEvents(dragEvent);
    }

    @Override
    public void close() {
        // The event list is cleared first, while the base interaction is still open.
        owner.clearEventList();
        super.close();
    }
}
