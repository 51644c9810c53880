/*
 * Runs a MouseDragAction as a mouse gesture. The press records where the gesture started and
 * whether the dragged events were the current selection. Movement past a small threshold opens the
 * edit, and each later drag event feeds the action. Release either finishes the edit or, when no
 * edit opened, hands the release to onEventEdit as a click. For actions that apply changes
 * immediately, the edit opens only if the TransactionGuard grants a transaction, and both
 * finishing and cancelling end it. The editing flag gates deltas, clamping, cursor choice and
 * painting.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.base.geom.DoublePoint;
import unnamed.GestureStartEvent;
import unnamed.GestureEndEvent;
import com.drarovan.base.geom.Point2D;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.ramona.core.TransactionGuard;
import com.drarovan.windowing_system.NamedDataItem;

import java.util.List;

import unnamed.LaneListUtils;
import unnamed.NoteSelection;
import unnamed.AppContext;
import unnamed.HintCollector;
import unnamed.AbstractDragInteraction;
import unnamed.PressEvent;
import unnamed.ReleaseEvent;
import unnamed.DragEvent;
import unnamed.Assertions3;
import unnamed.InputModifiers;

public class ActionDragInteraction extends AbstractDragInteraction
{
   /**
    * Delegates with immediate set to false, so the idle default-cursor rule in getCursorShape does
    * not apply.
    */
   public ActionDragInteraction(final MouseDragAction dragAction, final Object dragData, final List dragEvents,
      final NoteSelection valueSource, final TransactionGuard lockChecker)
   {
      this(dragAction, dragData, dragEvents, valueSource, lockChecker, false);
   }

   /**
    * valueSource may be null, in which case the drag never counts as starting from the selection.
    * immediate makes getCursorShape show the default cursor until an edit opens.
    */
   public ActionDragInteraction(final MouseDragAction dragAction, final Object dragData, final List dragEvents,
      final NoteSelection valueSource, final TransactionGuard lockChecker, final boolean immediate)
   {
      assert Assertions3.check(dragAction != null);
      assert Assertions3.check(dragEvents != null);
      this.dragAction = dragAction;
      this.dragData = dragData;
      this.dragEvents = dragEvents;
      this.valueSource = valueSource;
      this.lockChecker = lockChecker;
      this.immediate = immediate;
   }

   @Override
   public String getSecondaryHint(final double x, final double y, final InputModifiers modifiers)
   {
      return this.dragAction.getDragDescription();
   }

   @Override
   public void addExtraHints(final HintCollector hints)
   {
      if (this.dragAction != null)
      {
         this.dragAction.collectDragModifierToggles(hints);
      }
   }

   /**
    * Only the first gesture start is recorded. startedWithSelection is true when the selection
    * holds the same elements as dragEvents, as judged by LaneListUtils.sameElements.
    */
   @Override
   public void onGesture(final GestureStartEvent gesture)
   {
      if (this.startPoint == null)
      {
         this.startPoint = gesture.getPosition();
         if (this.valueSource != null)
         {
            this.startedWithSelection = LaneListUtils.sameElements(
               (List)this.valueSource.getSelectedItems().getValue(), this.dragEvents);
         }
         else
         {
            this.startedWithSelection = false;
         }
      }
   }

   /**
    * The release is stored in editContext first, so later code can read it. An open edit is
    * finished, the base drag completed, the lock ended for immediate actions and the view
    * repainted. Otherwise the release counts as a click. Either way the interaction then leaves
    * the view.
    */
   @Override
   public void onGestureEnd(final GestureEndEvent action)
   {
      this.editContext = action;
      if (this.editing)
      {
         this.dragAction.finishEventEditing();
         super.onGestureEnd(action);
         if (this.dragAction.appliesChangesImmediately())
         {
            this.lockChecker.end();
         }
         this.editing = false;
         this.getOwner().repaint();
      }
      else
      {
         this.onEventEdit(action);
      }
      this.detachFromView();
   }

   /**
    * Hook for a release that never crossed the drag threshold; it does nothing here.
    */
   protected void onEventEdit(final ReleaseEvent action)
   {
      // noop
   }

   @Override
   protected boolean isContinuous()
   {
      return this.editing && this.dragAction.wantsToAdjustMouseMoveSpeed();
   }

   /**
    * The delta and clamp overrides below may run only while an edit is open, as their assertions
    * check. Each lets the action compute or restrict the value, and the clamps then apply the base
    * limits to the action's result.
    */
   @Override
   protected double getDeltaX(final DragEvent event)
   {
      assert Assertions3.verify(this.editing);
      assert Assertions3.verify(this.dragAction != null);
      return this.dragAction.calculateMouseMoveDeltaX(event);
   }

   @Override
   protected double getDeltaY(final DragEvent event)
   {
      assert Assertions3.verify(this.editing);
      assert Assertions3.verify(this.dragAction != null);
      return this.dragAction.calculateMouseMoveDeltaY(event);
   }

   @Override
   protected double clampX(double proposedX)
   {
      assert Assertions3.verify(this.editing);
      assert Assertions3.verify(this.dragAction != null);
      proposedX = this.dragAction.validateMouseMoveX(proposedX);

      return super.clampX(proposedX);
   }

   @Override
   protected double clampY(double proposedY)
   {
      assert Assertions3.verify(this.editing);
      assert Assertions3.verify(this.dragAction != null);

      proposedY = this.dragAction.validateMouseMoveY(proposedY);

      return super.clampY(proposedY);
   }

   /**
    * The edit opens once the pointer is at least the threshold away from the start point. The ||
    * short-circuits, so tryBegin is called only for actions that apply changes immediately. If
    * tryBegin fails, the edit stays closed and the check repeats on the next drag event. beginEdit
    * runs before the action's beginEventEditing.
    */
   @Override
   public void onDragEvent(final DragEvent event)
   {
      final double dist = event.getPosition().distanceTo((Point2D)this.startPoint);
      if (!this.editing && dist >= this.getDragThreshold()
         && (!this.dragAction.appliesChangesImmediately()
         || this.lockChecker.tryBegin(this.dragAction.getTitle(),
         this.dragAction.getLocks())))
      {
         this.beginEdit(this.dragData, this.dragEvents);
         this.dragAction.beginEventEditing(event, this.dragData, this.dragEvents);
         this.editing = true;
      }
      if (this.editing)
      {
         // Cancel the edit once the dragged events no longer match the selection they started from
         if (this.startedWithSelection && !this.dragEvents.isEmpty()
            && (this.valueSource == null || !LaneListUtils.sameElements(
            this.dragEvents, (List)this.valueSource.getSelectedItems().getValue())))
         {
            // close cancels the open edit, ending any lock, before the base close runs.
            this.close();
         }
         else
         {
            this.dragAction.updateEditEvents(event);
         }
      }
      // The base drag handling runs on every event, whether or not an edit is open.
      super.onDragEvent(event);
   }

   /**
    * Hook called with the drag data and events just before the action starts editing; it does
    * nothing here.
    */
   protected void beginEdit(final Object dragData2, final List dragEvents2)
   {
      // noop
   }

   @Override
   protected String getTooltipText(final InputModifiers modifiers)
   {
      if (this.dragAction != null)
      {
         return this.dragAction.getTooltip(modifiers);
      }
      return super.getTooltipText(modifiers);
   }

   @Override
   protected String getTooltipTextFor(final DragEvent event)
   {
      if (this.dragAction != null)
      {
         return this.dragAction.getDragTooltip(event.getModifiers());
      }
      return super.getTooltipTextFor(event);
   }

   /**
    * Distance from the start point that separates a click from a drag.
    */
   private double getDragThreshold()
   {
      return this.getOwner().scaledPixels(5L);
   }

   @Override
   public boolean acceptsDrag()
   {
      return true;
   }

   /**
    * Cancelling mirrors finishing in onGestureEnd: cancelEventEditing replaces finishEventEditing,
    * and the lock is ended the same way for immediate actions.
    */
   @Override
   public void close()
   {
      if (this.editing)
      {
         this.dragAction.cancelEventEditing();
         if (this.dragAction.appliesChangesImmediately())
         {
            this.lockChecker.end();
         }
         this.editing = false;
         this.getOwner().repaint();
      }
      super.close();
   }

   /**
    * Clears editing without cancelling the action or ending a lock.
    */
   @Override
   protected void verifyReset()
   {
      super.verifyReset();
      this.editing = false;
   }

   @Override
   protected void commitDrag()
   {
      super.commitDrag();
      if (this.valueSource != null)
      {
         this.valueSource.getPreview().clear();
      }
      this.getOwner().repaint();
   }

   /**
    * && binds tighter than ||. The default cursor shows when there is no action, or when the
    * interaction is immediate and no edit has opened yet.
    */
   @Override
   public NamedDataItem getCursorShape(final double x, final double y, final InputModifiers modifiers)
   {
      if (this.dragAction == null
         || !this.editing && this.immediate)
      {
         return AppContext.defaultCursor;
      }
      return this.dragAction.getMouseCursorStyle();
   }

   @Override
   public NamedDataItem getCursorShapeAt(final double x, final double y, final InputModifiers modifiers)
   {
      return this.dragAction.getMouseDragCursorStyle();
   }

   @Override
   public boolean wantsToPaint()
   {
      return this.dragAction.wantsToPaint();
   }

   /**
    * The action paints after the base and is told whether an edit is open.
    */
   @Override
   protected void paint(final GraphicsContext gc)
   {
      super.paint(gc);
      this.dragAction.paint(gc, this.editing);
   }

   @Override
   public boolean wantsToPaintPreview()
   {
      return this.dragAction.wantsToPaintPreview();
   }

   @Override
   protected void onFrame(final long nanosTime, final double framesPerSecond)
   {
      super.onFrame(nanosTime, framesPerSecond);
      this.dragAction.schedulePreviewPaintUpdate(nanosTime, framesPerSecond);
   }

   @Override
   protected void paintPreview(final GraphicsContext gc)
   {
      super.paintPreview(gc);
      this.dragAction.paintPreview(gc);
   }

   /**
    * Set when the edit opens in onDragEvent, and cleared when it is finished, cancelled or reset.
    */
   private boolean editing;
   /**
    * The last release passed to onGestureEnd; null until then.
    */
   public ReleaseEvent editContext;
   public Object getDragData()
   {
      return this.dragData;
   }

   private Object dragData;
   private List dragEvents;
   private boolean immediate;
   /**
    * Position of the first gesture start; drag distance is measured from here.
    */
   private DoublePoint startPoint;
   /**
    * Whether dragEvents matched the selection at the first gesture start. Only then does a later
    * selection change cancel the edit.
    */
   private boolean startedWithSelection;

   public MouseDragAction getDragAction()
   {
      return this.dragAction;
   }

   public final MouseDragAction dragAction;

   /**
    * Used only for actions that apply changes immediately: tryBegin when the edit opens, end when
    * it is finished or cancelled.
    */
   public TransactionGuard lockChecker;
   private NoteSelection valueSource;

   /**
    * Ends an edit applied on release without a drag (a click, see onEventEdit): no edit stays
    * open, and the owner repaints to show the result, as the end of a dragged edit does.
    */
   protected void finishEdit()
   {
      this.editing = false;
      this.getOwner().repaint();
   }
}
