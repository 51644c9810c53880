/*
 * Turns a primary-button drag into a drag-and-drop session. The first gesture-start event records
 * the start point. Each later drag event checks that the pointer has moved at least the owner's
 * threshold from it, then has the subclass fill a ClipboardBuilder through startDrag. A non-empty
 * builder goes to the owner's beginDrag and an empty one is disposed. verifyReset clears the start
 * point and the drag flag, and onDragFinished unhighlights every highlightable dragged object.
 */
package unnamed;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.windowing_system.DragSource;
import com.drarovan.windowing_system.DropOperation;

/**
 * Allows to initiate drags over drag sources.
 */
public abstract class AbstractDragItemGesture extends AbstractDragInteraction
   implements
      DragSource
{
   /**
    * Set only by the first gesture start after a reset, so later starts cannot move the origin the
    * threshold is measured from.
    */
   protected DoublePoint startPoint;

   private boolean dragStarted2;

   protected AbstractDragItemGesture()
   {
   }

   @Override
   public boolean canCommit()
   {
      return true;
   }

   @Override
   public String getSecondaryHint(final double x, final double y, final InputModifiers modifiers)
   {
      return "Drag item";
   }

   @Override
   protected void verifyReset()
   {
      super.verifyReset();
      this.dragStarted2 = false;
      this.startPoint = null;
   }

   @Override
   public void onGesture(final GestureStartEvent event)
   {
      if (this.startPoint == null)
      {
         this.startPoint = event.getPosition();
      }
   }

   @Override
   public boolean acceptsDrag()
   {
      return true;
   }

   @Override
   public void onDragEvent(final DragEvent event)
   {
      super.onDragEvent(event);
      assert Checks2.check(!this.getPanel().isBusy());
      // The subclass can veto through isDragStarting; the distance is measured from the recorded
      // start point.
      if (this.isDragStarting(event)
         && event.getButtonState().isPrimary()
         && event.getPosition().distanceTo(this.startPoint) >= this.getDragThreshold())
      {
         final ClipboardBuilder builder = this.createDragSession();
         // Only a non-empty builder starts a drag and marks this gesture as dragging; an empty one
         // is disposed here because no session takes it over.
         if (!builder.isEmpty())
         {
            this.dragStarted2 = true;
            this.getOwner().beginDrag(this, builder, event);
         }
         else
         {
            builder.dispose();
         }
      }
   }

   public float getDragThreshold()
   {
      // The threshold is a float setting the owner stores under key 5.
      return this.getOwner().getFloatSetting(5L);
   }

   protected ClipboardBuilder createDragSession()
   {
      assert Checks2.check(!this.getPanel().isBusy());
      assert Checks2.check(this.startPoint != null);
      final ClipboardBuilder builder = new ClipboardBuilder(this.getPanel().getDisplay());
      this.startDrag(builder);
      return builder;
   }

   protected boolean isDragStarting(final DragEvent event)
   {
      return true;
   }

   protected abstract void startDrag(ClipboardBuilder dragSession);

   @Override
   public void onDragFinished(final DropOperation action,
      final boolean modifiersChanged, final ClipboardContent contents)
   {
      // Every dragged object that can be highlighted is unhighlighted, whatever drop operation
      // ended the drag.
      for (final Object obj : contents.getObjects())
      {
         if (obj instanceof Highlightable)
         {
            ((Highlightable) obj).setHighlighted(false);
         }
      }
   }

   protected boolean isDragging()
   {
      return this.dragStarted2;
   }
}
