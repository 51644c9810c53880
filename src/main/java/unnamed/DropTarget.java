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
    * Where the dragged data would go. A target answers in the form it is written in: by the drag
    * event, or by the drop location the application makes for the data source on the target, for
    * every drag; for a drop by the drop event, its context, its input or the data source with the
    * context, asked in that order, then by that drop location; by default there is no insertion
    * point.
    */
   default Element2 getInsertionPoint(DataSource dataSource, DragEventBase dragEvent)
   {
      return dragEvent instanceof DropEvent ? getInsertionPoint((Session) dataSource, (DropEvent) dragEvent)
         : getInsertionPoint(dataSource, AppContext.getInstance().createDropLocation(dataSource, this));
   }

   default Element2 getInsertionPoint(Session session, DropEvent dropEvent)
   {
      return getInsertionPoint(session, (DropContext) dropEvent);
   }

   default Element2 getInsertionPoint(Session session, DropContext context)
   {
      return getInsertionPoint(session, (InputContext) context);
   }

   /**
    * The input a drop is made with is the drop's context (DropContext); a dragged data source goes
    * on with it to the data source form, then to its drop location.
    */
   default Element2 getInsertionPoint(Session session, InputContext context)
   {
      return session instanceof DataSource ? getInsertionPoint((DataSource) session, (DropContext) context) : null;
   }

   default Element2 getInsertionPoint(DataSource dataSource, DropContext context)
   {
      return getInsertionPoint(dataSource, AppContext.getInstance().createDropLocation(dataSource, this));
   }

   default Element2 getInsertionPoint(Session session, DropLocation location)
   {
      return null;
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
}
