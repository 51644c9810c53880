package unnamed;

import com.drarovan.windowing_system.DropOperation;

/**
 * Describes where and what can be dropped onto a drop target.
 */
public interface DropLocation
{
   Component getHost();

   void onDragEnter(DragEnterEvent enterEvent);

   DropOperation onDragOver(DragOverEvent overEvent);

   void onDragExit(DragExitEvent exitEvent);

   DropOperation onDrop(DropEvent dropEvent);

   /** The x of the pointer over the host that the drop lands on. */
   default double getX()
   {
      return getHost().getPointerX();
   }

   /** The pointer's position over the host along the axis of the orientation: x when horizontal, else y. */
   default double getCoordinate(com.drarovan.base.geom.Orientation orientation)
   {
      return orientation.isHorizontal() ? getX() : getHost().getPointerY();
   }
}
