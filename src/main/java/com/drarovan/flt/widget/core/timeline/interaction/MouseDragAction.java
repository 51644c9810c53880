package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.graphics.GraphicsContext;
import com.drarovan.windowing_system.NamedDataItem;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import unnamed.Assertions3;
import unnamed.DragEvent;
import unnamed.InputModifiers;
import unnamed.HintCollector;
import unnamed.GestureEvent;
import unnamed.MouseMoved;
import unnamed.Scheduler2;
import unnamed.SelectionKind;

/**
 * A drag type on a timeline. Callers are expected to run begin, then any number of updates, then
 * finish or cancel.
 */
public abstract class MouseDragAction
{
   public abstract SelectionKind[] getSelectionKinds();

   public boolean supportsSelectionKind(final SelectionKind kind)
   {
      final SelectionKind[] kinds = getSelectionKinds();

      for (final SelectionKind k : kinds)
      {
         // Compares by identity, so kinds must be shared instances.
         if (k == kind)
         {
            return true;
         }
      }

      return false;
   }

   /**
    * Starts editing the given events. On {@link #updateEditEvents(MouseMoved)} the events are then
    * changed.
    */
   public abstract void beginEventEditing(GestureEvent action, Object mouseOffsetData, List editedEvents);

   /** All changes made till now become permanent. */
   public abstract void finishEventEditing();

   /** Revert all changes. */
   public abstract void cancelEventEditing();

   /**
    * Change the events given previously in
    * {@link #beginEventEditing(GestureEvent, Object, List)}.
    */
   public abstract void updateEditEvents(DragEvent action);

   /** The default mouse cursor style to use when a drag of this type is started. */
   public abstract NamedDataItem getMouseCursorStyle();

   /**
    * The mouse cursor style to use while this drag action is dragging.
    * <p>
    * By default, {@link #getMouseCursorStyle()} is used. Override this to use a different style.
    */
   public NamedDataItem getMouseDragCursorStyle()
   {
      return getMouseCursorStyle();
   }

   public String getTooltip(final InputModifiers modifiers)
   {
      return null;
   }

   public String getDragTooltip(final InputModifiers modifiers)
   {
      return null;
   }

   public String getTitle()
   {
      // Subclasses that apply changes immediately must override this, because the default is only
      // valid for deferred edits.
      assert Assertions3.verify(!appliesChangesImmediately());
      return "";
   }

   public Set getLocks()
   {
      return Collections.emptySet();
   }

   public boolean appliesChangesImmediately()
   {
      return false;
   }

   protected boolean wantsToPaint()
   {
      return false;
   }

   protected void paint(final GraphicsContext sf, final boolean isDragging)
   {
   }

   protected boolean wantsToPaintPreview()
   {
      return false;
   }

   /**
    * Paint a persistent part of the drag action which keeps being visible until the dragging ended.
    */
   protected void paintPreview(final GraphicsContext sf)
   {
      assert Assertions3.expect(wantsToPaintPreview());
      assert Assertions3.expect(sf != null);
   }

   /**
    * Used to update the UI areas that overlap with the location where the preview has painted
    * something. Most implementations won't have to do anything.
    */
   protected void schedulePreviewPaintUpdate(final long now, final double tickCount)
   {
      assert Assertions3.expect(wantsToPaintPreview());
   }

   /**
    * Returns a short description for the drag interaction.
    * <p>
    * The default implementation looks up a string by taking the class's simple name, prefixing it
    * with "mouse." and postfixing it with ".desc".
    */
   public String getDragDescription()
   {
      return Scheduler2.localize("mouse." + this.getClass().getSimpleName() + ".desc");
   }

   public void collectDragModifierToggles(final HintCollector togGroup)
   {
      // for subclass
   }

   public void willStartOnLeftPress(final double x, final double y, final InputModifiers modifier)
   {
      // for subclass
   }

   public void willNoLongerStartOnLeftPress()
   {
      // for subclass
   }

   /**
    * Override to allow the speed of the mouse movement to be adjusted, see
    * {@link #calculateMouseMoveDeltaX(MouseMoved)} and {@link #calculateMouseMoveDeltaY(MouseMoved)}.
    */
   protected boolean wantsToAdjustMouseMoveSpeed()
   {
      return false;
   }

   /**
    * Override this if the mouse cursor should be kept still while moving horizontally.
    */
   public boolean wantsToKeepMouseCursorStillWhenMovingHorizontally()
   {
      return false;
   }

   /**
    * Same as {@link #wantsToKeepMouseCursorStillWhenMovingHorizontally()} but for vertical movements.
    */
   public boolean wantsToKeepMouseCursorStillWhenMovingVertically()
   {
      return false;
   }

   /**
    * Returns the movement along the x axis.
    */
   protected double calculateMouseMoveDeltaX(final DragEvent mouseMoved)
   {
      assert Assertions3.expect(wantsToAdjustMouseMoveSpeed());
      return mouseMoved.getMovementX();
   }

   /**
    * Returns the movement along the y axis.
    */
   protected double calculateMouseMoveDeltaY(final DragEvent mouseMoved)
   {
      assert Assertions3.expect(wantsToAdjustMouseMoveSpeed());
      return mouseMoved.getMovementY();
   }

   /**
    * Lets subclasses change the movement in x direction within {@link MouseMoved} events.
    */
   protected double validateMouseMoveX(final double dx)
   {
      return dx;
   }

   /**
    * Lets subclasses change the movement in y direction within {@link MouseMoved} events.
    */
   protected double validateMouseMoveY(final double dy)
   {
      return dy;
   }
}
