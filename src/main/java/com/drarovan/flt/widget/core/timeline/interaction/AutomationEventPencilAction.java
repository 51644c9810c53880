/*
 * Adds one automation point where a pencil click lands on an automation lane, by wrapping an
 * AutomationEventDragAction in the generic ActionDragInteraction machinery. The constructor builds
 * that wrapped action and hands it, with the mouse-down item, locations and locks, to the parent.
 * getDragThreshold and getAutomationAction cast the parent's owner and drag action back to their
 * concrete types. On gesture start the lane is prepared before the parent runs. On release a point
 * is added at the wrapped action's mouse-down time and reference value, the lane repaints and the
 * project document is marked modified, and only then does the parent finish its release handling.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import unnamed.GestureStartEvent;
import com.drarovan.base.geom.DoublePoint;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.widget.core.timeline.AutomationLaneBase;
import com.drarovan.ramona.core.AutomationContext;

import java.util.List;

import unnamed.GridSettings;
import unnamed.SnapSettings;
import unnamed.ClipInteractionState;
import unnamed.NoteSelection;
import unnamed.ModulatedParameter;
import unnamed.Component;
import unnamed.PressEvent;
import unnamed.ReleaseEvent;
import unnamed.InputModifiers;
import unnamed.ItemFilter;

public class AutomationEventPencilAction extends ActionDragInteraction {

    /**
     * Both branches pass the same two true flags, start time and duration; they differ only in
     * which cast of location picks the overload, so a location that is neither a SnapGrid nor a
     * ValueType throws a ClassCastException here.
     */
    public AutomationEventPencilAction(
        final AutomationLaneBase lane,
        final ModulatedParameter parameter, final SnapSettings parentNoteOrClip, final GridSettings location,
        final DoublePoint position, final InputModifiers modifiers,
        final double startTime, final double duration,
        final ClipInteractionState mouseDownItem,
        final List mouseDownLocations, final NoteSelection lock,
        final AutomationContext lockedSelection) {
        // The location is the lane's grid (a snap grid, which the values snap to) or a value type.
        super(location instanceof unnamed.SnapGrid
            ? new AutomationEventDragAction(lane, parameter, parentNoteOrClip, (unnamed.SnapGrid) location, position, modifiers,
                true, true, startTime, duration)
            : new AutomationEventDragAction(
            lane, parameter, parentNoteOrClip,
            (unnamed.ValueType) location,
            position,
            modifiers, true, true, startTime,
            duration),
            mouseDownItem,
            mouseDownLocations,
            lock, lockedSelection,
            true);
    }

    /**
     * Casts the owner to AutomationLaneBase, so an owner of any other type fails the cast.
     */
    public AutomationLaneBase getDragThreshold() {
        return (AutomationLaneBase) super.getOwner();
    }

    public AutomationEventDragAction getAutomationAction() {
        return (AutomationEventDragAction) super.getDragAction();
    }

    @Override
    public void onGesture(final GestureStartEvent event) {
        // The lane is prepared before the parent handles the gesture, so that preparation comes
        // before anything the parent starts.
        getDragThreshold().prepareEdit();
        super.onGesture(event);
    }

    @Override
    protected void onEventEdit(final ReleaseEvent event) {
        final AutomationEventDragAction action = getAutomationAction();
        final ModulatedParameter modulatedParameter = action.getTimeline();
        final AutomationLaneBase lane = getDragThreshold();
        // The active automation item receives the point; when it is null, the parameter's default
        // automation item is used instead.
        final ItemFilter automationItem = modulatedParameter.getActiveAutomationItem();
        lane.addAutomationPoint(modulatedParameter,
            automationItem != null ? automationItem : modulatedParameter.getDefaultAutomationItem(),
            modulatedParameter
                .getTarget(), action.getMouseDownTime(),
            action.getReferenceNormalizedValue(), -1);
        lane.repaint();
        ((ProjectDocument) modulatedParameter.getAdapter(ProjectDocument.class)).markModified();
        super.onEventEdit(event);
    }

    /**
     * Both overrides return the narrowed getters, so callers of the generic API get the same
     * wrapped action and lane.
     */
    @Override
    public MouseDragAction getDragAction() {
        return this.getAutomationAction();
    }

    @Override
    public Component getOwner() {
        return this.getDragThreshold();
    }
}
