package unnamed;

/**
 * The descriptor shared by all named items; it describes them in each of their roles.
 */
public final class NamedItemClass implements DataElementClass, DataObjectClass, PersistentObjectClass, TreeItemClass,
    ObservableObjectClass, ValueObjectClass
{
  public static final NamedItemClass INSTANCE = new NamedItemClass();

  private NamedItemClass()
  {
  }

  /** The named item seen through this descriptor: the item itself. */
  public Object convert(final NamedItem item)
  {
    assert item != null;
    return item;
  }
}
