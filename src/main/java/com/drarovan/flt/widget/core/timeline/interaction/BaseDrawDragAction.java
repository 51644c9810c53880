/*
 * Turns a press-drag-release on a timeline into a value range between a fixed reference value and
 * the value under the pointer, for a pencil-style draw tool. Each drag event recomputes rangeStart
 * and rangeLength through computeRange and passes them to the subclass's applyRange. At the
 * gesture end the range is computed once more, and a non-empty range goes to drawRange before the
 * action detaches. The shared state is the range pair, the first press point and a latch that
 * records whether the pointer has moved past a small drag threshold. Release writes the reference
 * value into the owner's value editor, and ending the session clears that editor.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.base.geom.DoublePoint;
import unnamed.GestureStartEvent;
import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.windowing_system.CursorStyles;
import com.drarovan.windowing_system.NamedDataItem;

import unnamed.ActionEvent;
import unnamed.AbstractDragInteraction;
import unnamed.AppContext;
import unnamed.Assertions3;
import unnamed.Component;
import unnamed.DragEvent;
import unnamed.GestureEndEvent;
import unnamed.InputModifiers;
import unnamed.GestureEvent;
import unnamed.ValueRange;

public abstract class BaseDrawDragAction extends AbstractDragInteraction {
   /**
    * Fixed end of every range this action produces; set once at construction and shown in the
    * value editor on release.
    */
   protected final double  referenceValue;
   protected       double  rangeStart;
   protected       double  rangeLength;
   /**
    * Latches to true once the pointer has moved the drag threshold away from startPoint, and never
    * resets within this action.
    */
   private         boolean hasDragged;
   /**
    * Set only by the first gesture start, so any later start still measures drag distance from the
    * original press.
    */
   private         DoublePoint startPoint;

   public BaseDrawDragAction(double referenceValue) {
      this.referenceValue = referenceValue;
   }


   @Override
   public String getSecondaryHint(double x, double y, InputModifiers modifiers) {
      return AppContext.getString("mouse.pencil.draw.desc");
   }


   @Override
   public String getHint(double x, double y, InputModifiers modifiers) {
      return super.getHint(x, y, modifiers);
   }


   @Override
   protected void onRelease(InputModifiers modifiers) {
      super.onRelease(modifiers);
      this.getTimelineContext().getValueEditor().setValue(this.referenceValue);
   }


   @Override
   protected void endSession() {
      this.getTimelineContext().getValueEditor().clear();
      super.endSession();
   }


   @Override
   public NamedDataItem getCursorShapeAt(double x, double y, InputModifiers modifiers) {
      return CursorStyles.INVISIBLE;
   }


   protected abstract void drawRange(double start, double length, boolean dragged);

   protected abstract void applyRange(double start, double length, boolean dragged);


   public AbstractTimelineWidget4 getTimelineContext() {
      return (AbstractTimelineWidget4)super.getOwner();
   }

   /**
    * Converts x to time first because the value under y can depend on that time as well as on y.
    */
   public final double valueAt(GestureEvent event) {
      double timeAt = this.getTimelineContext().xToTime(event.getX());
      return this.getTimelineContext().yToValue(timeAt, event.getY());
   }

   /**
    * Example: reference 0.2 and pointer value 0.7 give rangeStart 0.2 and rangeLength 0.5. If the
    * pointer is back at the start x, or its value equals the reference exactly, the range is
    * instead the whole ValueRange span at the start time.
    */
   protected void computeRange(GestureEvent event) {
      double value = this.valueAt(event);
      if (event.getX() == this.getStartX() || value == this.referenceValue) {
         double timeAt = this.getTimelineContext().xToTime(this.getStartX());
         ValueRange valueRange = this.getTimelineContext().getTimelineContext().getValueRange();
         this.rangeStart = valueRange.startOf(timeAt);
         this.rangeLength = valueRange.endOf(timeAt) - this.rangeStart;
      } else {
         this.rangeStart = Math.min(value, this.referenceValue);
         this.rangeLength = Math.max(value, this.referenceValue) - this.rangeStart;
      }

   }

   @Override
   public void onGesture(GestureStartEvent event) {
      assert Assertions3.check(event != null);

      if (this.startPoint == null) {
         this.startPoint = event.getPoint();
      }
   }


   @Override
   public void onGestureEnd(GestureEndEvent gestureEndEvent) {
      // Applies the final position once more, then recomputes the same range for drawRange; a zero
      // length skips the draw, but the action still detaches.
      this.refreshRange(gestureEndEvent, this.hasDragged);
      this.computeRange(gestureEndEvent);
      if (this.rangeLength > 0.0D) {
         this.drawRange(this.rangeStart, this.rangeLength, this.hasDragged);
      }

      this.detachFromView();
   }



   @Override
   public void onDragEvent(DragEvent event) {
      double v = event.getPoint().distanceTo(this.startPoint);
      if (!this.hasDragged && v >= this.getDragThreshold()) {
         this.hasDragged = true;
      }
      this.refreshRange(event, this.hasDragged);
   }


   private double getDragThreshold() {
      // Five pixels, expressed in the owner's units through fromPixels.
      return this.getTimelineContext().fromPixels(5L);
   }

   protected void refreshRange(GestureEvent event, boolean hasDragged) {
      this.computeRange(event);
      this.applyRange(this.rangeStart, this.rangeLength, hasDragged);
   }


   @Override
   public boolean acceptsDrag() {
      return true;
   }


   @Override
   public boolean allowsDrag() {
      return true;
   }


   @Override
   public NamedDataItem getCursorShape(double x, double y, InputModifiers modifiers) {
      return StudioApplication.pencilTool;
   }


   @Override
   protected void commitDrag() {
      this.getTimelineContext().getUndoManager().commit();
   }


   @Override
   public Component getOwner() {
      return this.getTimelineContext();
   }
}
