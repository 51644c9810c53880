package unnamed;

import com.drarovan.windowing_system.DropAction;

/**
 * Describes where and what can be dropped onto a drop target.
 */
public interface DropLocation
{
   Component getHost();

   void onDragEnter(DragEnterEvent enterEvent);

   DropAction onDragOver(DragOverEvent overEvent);

   void onDragExit(DragExitEvent exitEvent);

   DropAction onDrop(DropEvent dropEvent);
}
