/*
 * Refuses every drop: drag-over and drop both return NOT_ALLOWED, enter and exit do nothing, and
 * it only reports the host it was given.
 */
package unnamed;

import com.drarovan.windowing_system.DropOperation;

/**
 * Describes an item that does not accept drops per default.
 */
public class NullDropLocation implements DropLocation
{
   private final Component host;

   public NullDropLocation(final Component host)
   {
      this.host = host;
   }

   @Override
   public Component getHost()
   {
      return this.host;
   }

   @Override
   public void onDragEnter(final DragEnterEvent enterEvent)
   {
   }

   @Override
   public DropOperation onDragOver(final DragOverEvent overEvent)
   {
      return DropOperation.NOT_ALLOWED;
   }

   @Override
   public void onDragExit(final DragExitEvent exitEvent)
   {
   }

   @Override
   public DropOperation onDrop(final DropEvent dropEvent)
   {
      return DropOperation.NOT_ALLOWED;
   }
}
