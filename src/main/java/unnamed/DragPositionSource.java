/*
 * A host component and a dragged position that can be moved.
 */
package unnamed;

public interface DragPositionSource
{
   Component getHost();

   default int getInsertionIndex()
   {
      return -1;
   }

   void moveTo(double x, double y);
}
