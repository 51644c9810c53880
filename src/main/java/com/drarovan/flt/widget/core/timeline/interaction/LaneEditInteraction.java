/*
 * Builds its own automation drag action from the lane, snap handle, grid, pressed point,
 * modifiers, position and value, and hands it to EventDragInteraction with no selection. The press
 * skips selection and starts the action's edit of the given events with no pressed item. Each move
 * goes straight to the action. The inherited release finishes the edit, and a close before it
 * cancels the edit.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.flt.widget.core.timeline.AutomationLaneBase;
import com.drarovan.ramona.core.ProcessorHandle;

import java.util.List;

import unnamed.AutomationLane;
import unnamed.DragEvent;
import unnamed.GestureStartEvent;
import unnamed.InputModifiers;
import unnamed.LaneHandle;
import unnamed.ModulatedParameter;
import unnamed.SnapFilter;
import unnamed.SnapGrid;
import unnamed.GridSettings;
import unnamed.ParentContainer;
import unnamed.TimeGrid;

/**
 * A press on an automation lane away from its events: inserts an event at the pressed time and
 * value and drags it with the pointer; the release writes it (one undo step), an interaction closed
 * before takes it back.
 */
public class LaneEditInteraction extends EventDragInteraction {
   private final AutomationEventDragAction drag;
   private final List events;
   private final Object palette;
   private final ProcessorHandle processor;

   public LaneEditInteraction(AutomationLaneBase widget, ModulatedParameter lane, SnapFilter handle, GridSettings grid,
      DoublePoint point, InputModifiers input, double position, double value, Object item, List events, Object palette,
      ProcessorHandle processor) {
      this(widget, new AutomationEventDragAction(widget, (ModulatedParameter) (Object) lane,
         (ParentContainer) (Object) handle, (SnapGrid) grid, point, input, true, true,
         position, value), item, events, point, palette, processor);
   }

   private LaneEditInteraction(AutomationLaneBase widget, AutomationEventDragAction drag, Object item, List events,
      DoublePoint point, Object palette, ProcessorHandle processor) {
      // With a null selection, the inherited release never reselects the item, since
      // pressedSelected stays false.
      super(widget, item, drag, point, null, true);
      this.drag = drag;
      this.events = events;
      this.palette = palette;
      this.processor = processor;
   }

   @Override
   public void onGesture(GestureStartEvent gestureEvent) {
      // Skips the superclass, so nothing is selected or repainted here; beginEditing sets editing,
      // which lets the release finish the edit and a close cancel it.
      beginEditing(gestureEvent, null, events);
   }

   @Override
   public boolean acceptsDrag() {
      return true;
   }

   @Override
   public void onDragEvent(DragEvent dragEvent) {
      // Unlike the inherited handler, this neither repaints the widget nor records that a drag
      // happened.
      drag.updateEditEvents(dragEvent);
   }
}
