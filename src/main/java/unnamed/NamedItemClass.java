package unnamed;

/**
 * The descriptor shared by all named items; it describes them in each of their roles.
 */
public final class NamedItemClass extends ValueObjectClass implements DataElementClass, DataObjectClass, PersistentObjectClass, TreeItemClass,
    ObservableObjectClass
{
  public static final NamedItemClass INSTANCE = new NamedItemClass();

  private NamedItemClass()
  {
    super("named_item", 0);
  }

  /** The named item seen through this descriptor: the item itself. */
  public Object convert(final NamedItem item)
  {
    assert item != null;
    return item;
  }

  /** A reference to a whole named item is keyed by this descriptor. */
  @Override
  public com.drarovan.ramona.core.Context2 asContext()
  {
    return this;
  }

  // The keys of the named items' flags, as their property references name them.

  @Override
  public Object enabledProperty()
  {
    return "enabled";
  }

  @Override
  public Object recordingEnabledProperty()
  {
    return "recording_enabled";
  }

  @Override
  public Object soloEnabledProperty()
  {
    return "solo_enabled";
  }

}
