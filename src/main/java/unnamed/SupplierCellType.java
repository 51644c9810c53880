package unnamed;

/**
 * Type singleton of SupplierCellWidget: it answers an object seen as a SupplierCellWidget, and fails when the object is not one.
 */
public class SupplierCellType extends CellWidget
{
  public static final SupplierCellType INSTANCE = new SupplierCellType();

  private SupplierCellType()
  {
    super("supplier_cell_widget", 0);
  }

  public Class getInstanceClass()
  {
    return SupplierCellWidget.class;
  }

  public Object copy(Object object)
  {
    return SupplierCellWidget.class.cast(object);
  }
}
