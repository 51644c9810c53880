/*
 * Records the position and pointer id of the first press, then starts the gesture once that same
 * pointer has dragged at least the owner's drag distance. This happens only if the subclass allows
 * it and the gesture is not yet handled. A press-start that arrives before that is passed to
 * handlePress.
 */
package unnamed;

import com.drarovan.base.geom.DoublePoint;

public abstract class AbstractPressDragGesture extends AbstractGesture
{
   protected DoublePoint startPoint;

   /**
    * -1 means no pointer is tracked; while one is set, presses from other pointers are ignored.
    */
   private int pointerId = -1;

   public AbstractPressDragGesture(final Component component)
   {
      super(component);
   }

   @Override
   public void onPress(final PressEvent event)
   {
      if (this.pointerId == -1)
      {
         this.handled = false;
         if (this.startPoint == null)
         {
            this.startPoint = event.getPosition();
         }
         this.pointerId = event.getPointerId();
      }
   }

   @Override
   public void onDragMove(final DragMoveEvent event)
   {
      assert Checks2.check(!this.getPanel().isBusy());
      // Moves from any other pointer are ignored.
      if (event.getPointerId() == this.pointerId && this.isDragAllowed(event) && !this.handled
         && event.getPosition().distanceTo(this.startPoint) >= this.getDragDistance())
      {
         this.startGesture(event, false);
      }
   }

   @Override
   public GestureResult onPressStart(final PressStartEvent event)
   {
      if (!this.handled)
      {
         this.handlePress(event);
      }
      return GestureResult.HAD_ACTION;
   }

   @Override
   public boolean isExclusive()
   {
      return false;
   }

   protected void handlePress(final PressStartEvent press)
   {
   }

   @Override
   protected void reset()
   {
   }

   public float getDragDistance()
   {
      return this.getOwner().getFloatSetting(10L);
   }

   protected boolean isDragAllowed(final DragMoveEvent drag)
   {
      return true;
   }
}
