package unnamed;

/**
 * A drop target is an interface that allows interaction with {@link unnamed.DataSource}s using drag
 * and drop.
 */
public interface DropTarget
{
   /**
    * Whether the target takes the data source. A data source is both a session and a filter item;
    * a target answers for the form it handles, and by default takes nothing.
    */
   default boolean acceptsDataSource(DataSource dataSource)
   {
      return acceptsDataSource((Session) dataSource) || acceptsDataSource((FilterItem) dataSource);
   }

   default boolean acceptsDataSource(Session session)
   {
      return false;
   }

   default boolean acceptsDataSource(FilterItem item)
   {
      return false;
   }

   /**
    * Where the dragged data would go. Targets that place drops by the drop event answer through
    * the session form; by default there is no insertion point.
    */
   default Element2 getInsertionPoint(DataSource dataSource, DragEventBase dragEvent)
   {
      return getInsertionPoint((Session) dataSource, dragEvent);
   }

   /**
    * Where session would be inserted at the position of the drag event; targets that place drops
    * by the pointer position answer here, the others through the drop event.
    */
   default Element2 getInsertionPoint(Session session, DragEventBase dragEvent)
   {
      return dragEvent instanceof DropEvent ? getInsertionPoint(session, (DropEvent) dragEvent) : null;
   }

   /** A dragged session is a data source, which answers in the data source form of the drop. */
   default Element2 getInsertionPoint(Session session, DropEvent dropEvent)
   {
      return session instanceof DataSource ? getInsertionPoint((DataSource) session, (DropContext) dropEvent)
         : getInsertionPoint(session, (DropContext) dropEvent);
   }

   /**
    * Where session would be inserted when dropped at the position of context; a target that looks
    * the insertion up by the input of the drop answers through that form.
    */
   default Element2 getInsertionPoint(Session session, DropContext context)
   {
      return getInsertionPoint(session, (InputContext) context);
   }

   /**
    * Where session would be inserted for the input the drop is made with: where it would be
    * inserted at its drop location on this target (a data source's, as the application makes it);
    * none for other content.
    */
   default Element2 getInsertionPoint(Session session, InputContext context)
   {
      return session instanceof DataSource
         ? getInsertionPoint(session, AppContext.getInstance().createDropLocation((DataSource) session, this)) : null;
   }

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

   /** Where session would be inserted when dropped with the mode; none by default. */
   default Element2 getInsertionTarget(Session session, DropMode mode)
   {
      return null;
   }

   /** The insertion point for a dragged data source at the drop position; a data source is a session. */
   default Element2 getInsertionPoint(DataSource dataSource, DropContext context)
   {
      return getInsertionPoint((Session) dataSource, context);
   }

   /** Where session would be inserted when dropped at the location; none by default. */
   default Element2 getInsertionPoint(Session session, DropLocation location)
   {
      return null;
   }
}
