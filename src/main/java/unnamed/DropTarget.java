package unnamed;

/**
 * A drop target is an interface that allows interaction with {@link unnamed.DataSource}s using drag
 * and drop.
 */
public interface DropTarget
{
   boolean acceptsDataSource(DataSource dataSource);

   Element2 getInsertionPoint(DataSource dataSource, DragEventBase dragEvent);

   default void onInteractionChanged(final Target3 target)
   {
   }

   /**
    * The default implementation casts this to Component, so implementors without their own version
    * must be Components. It repaints only after a successful drop.
    */
   default void finishDrop(final Target3 item, final DropEvent dropEvent)
   {
      if (item != null)
      {
         ((Component) this).repaint();
      }
   }
}
