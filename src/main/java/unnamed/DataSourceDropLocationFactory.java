/*
 * Builds a drop location only when the component is a DropTarget, the content holds a DataSource
 * and the target accepts it. Otherwise it returns null so that the next registered factory is
 * tried.
 */
package unnamed;

/**
 * Creates drop locations for data source objects.
 */
class DataSourceDropLocationFactory extends DropLocationFactory
{
   public DataSourceDropLocationFactory()
   {
   }

   @Override
   protected DropLocation createDropLocation(final Component component, final ClipboardContent content)
   {
      if (!(component instanceof DropTarget))
      {
         return null;
      }
      final DropTarget dropTarget = (DropTarget) component;
      final DataSource dataSource = (DataSource) content.getObject(DataSource.class);
      if (dataSource == null)
      {
         return null;
      }
      if (!dropTarget.acceptsDataSource(dataSource))
      {
         return null;
      }
      // The application context builds the actual location object.
      return AppContext.getInstance().createDropLocation(dataSource, dropTarget);
   }
}
