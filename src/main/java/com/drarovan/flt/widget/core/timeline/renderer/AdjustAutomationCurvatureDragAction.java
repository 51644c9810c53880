/*
 * A drag action that changes the curvature (interpolation amount) of automation events as the
 * pointer moves vertically. beginEventEditing records the event under the cursor and the event
 * list, and opens an edit on the model's curvature editor. Each drag event then adds a scaled
 * vertical delta to a running total and pushes that total to the editor. The edit ends with either
 * finishEventEditing (commit) or cancelEventEditing (cancel), and both drop the recorded events.
 * appliesChangesImmediately reports false, and no locks are requested.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.widget.core.timeline.AutomationLaneBase;
import com.drarovan.flt.widget.core.timeline.interaction.AbstractAutomationDragAction;
import com.drarovan.windowing_system.CursorStyles;
import com.drarovan.windowing_system.NamedDataItem;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import unnamed.Assertions3;
import unnamed.AutomationEvent;
import unnamed.CurvatureEditor;
import unnamed.DragEvent;
import unnamed.ModulatedParameter;
import unnamed.NumericUnit;
import unnamed.GestureEvent;
import unnamed.UnitConverter;
import unnamed.ValueFormatFlag;

public class AdjustAutomationCurvatureDragAction extends AbstractAutomationDragAction {
   /**
    * Time under the press point, converted once from its x in the constructor.
    */
   public double                  mMouseDownTime;
   private final CurvatureEditor mDocumentEventSelection;
   private       AutomationEvent  mCursorEvent;
   private       List       mEvents;
   /**
    * Running total sent to the editor; it starts at the constructor's value and changes with each
    * drag event.
    */
   private       double           mCurvatureDelta;
   private       boolean          mMakeSmoothInterpolationForReferenceEvent;
   private       AutomationLaneBase mWidget;
   private       ModulatedParameter                    mTimeline;

   public AdjustAutomationCurvatureDragAction(AutomationLaneBase widget, ModulatedParameter timeline, DoublePoint startPoint, double curvatureDelta, boolean makeSmoothInterpolationForReferenceEvent) {
      assert Assertions3.check(widget != null);
      assert Assertions3.check(timeline != null);

      this.mWidget = widget;
      this.mDocumentEventSelection = this.mWidget.getModel().getCurvatureEditor();
      this.mTimeline = timeline;
      this.mMakeSmoothInterpolationForReferenceEvent = makeSmoothInterpolationForReferenceEvent;
      this.mCurvatureDelta = curvatureDelta;
      this.mMouseDownTime = this.mWidget.xToTime(startPoint.getX());
   }


   @Override
   public boolean appliesChangesImmediately() {
      return false;
   }


   @Override
   public String getTitle() {
      return "Adjust Automation Event Interpolation Amount";
   }


   @Override
   public Set getLocks() {
      return Collections.emptySet();
   }


   @Override
   public NamedDataItem getMouseDragCursorStyle() {
      return CursorStyles.INVISIBLE;
   }

   public void beginEventEditing(GestureEvent event, AutomationEvent cursorEvent, List events) {
      assert Assertions3.check(cursorEvent != null);

      this.mCursorEvent = cursorEvent;
      this.mEvents = events;
      // beginEdit receives the accumulated delta so far, which is the starting curvatureDelta on a
      // fresh action.
      this.mDocumentEventSelection.beginEdit(this.mEvents, this.mCursorEvent, this.mCurvatureDelta, this.mMakeSmoothInterpolationForReferenceEvent);
   }

   @Override
   protected boolean wantsToAdjustMouseMoveSpeed() {
      return true;
   }

   @Override
   public void finishEventEditing() {
      this.mDocumentEventSelection.commit();
      this.mCursorEvent = null;
      this.mEvents = null;
   }


   @Override
   public void cancelEventEditing() {
      this.mDocumentEventSelection.cancel();
      this.mCursorEvent = null;
      this.mEvents = null;
   }

   @Override
   public void updateEditEvents(DragEvent event) {
      // Accumulates rather than replaces, so the editor always receives the total since the action
      // began, not just the last step.
      this.mCurvatureDelta = this.mCurvatureDelta + this.calculateCurvatureDelta(event);
      this.mDocumentEventSelection.setCurvature(this.mCurvatureDelta);
      this.mWidget.repaint();
   }

   private double calculateCurvatureDelta(DragEvent event) {
      // The sign flips to -1 when the cursor event is found in the parameter's list and the next
      // entry lies later in time. Otherwise it stays 1, including when the cursor event is the
      // last entry or is not in the list.
      int directionFactor = 1;
      List automationEvents = this.mTimeline.getEvents();
      int index = automationEvents.indexOf(this.mCursorEvent);
      if (index != -1 && automationEvents.size() > index + 1 && ((AutomationEvent)automationEvents.get(index + 1)).getTime() > this.mCursorEvent.getTime()) {
         directionFactor = -1;
      }

      // Example: deltaY 50 with a later next event gives 50 / (-1 × 100) = -0.5; in fine mode the
      // same move gives -0.05.
      double precision = event.getModifiers().isFineMode() ? 1000.0D : 100.0D;
      return event.getDeltaY() / (directionFactor * precision);
   }


   @Override
   public NamedDataItem getMouseCursorStyle() {
      return StudioApplication.curvatureOutTool;
   }

   private String calculateInterpolationAmountText(double val) {
      return UnitConverter.formatValue(val, NumericUnit.PERCENT, ValueFormatFlag.fromFlags(true, true));
   }

   public AutomationEvent getCursorEvent() {
      return this.mCursorEvent;
   }

   public List getEvents() {
      return this.mEvents;
   }

   public AutomationLaneBase getWidget() {
      return this.mWidget;
   }

   @Override
   public void beginEventEditing(GestureEvent event, Object o, List selectedEvents) {
      this.beginEventEditing(event, (AutomationEvent)o, selectedEvents);
   }
}
