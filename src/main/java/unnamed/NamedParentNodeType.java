package unnamed;

/**
 * The descriptor of named parent nodes: the members through which their name, label and children are reported, and the core view of a node.
 */
public final class NamedParentNodeType extends Device2
{
  public static final NamedParentNodeType INSTANCE = new NamedParentNodeType();

  private NamedParentNodeType()
  {
    super("named_parent_node_type", 0);
  }

  /** The core view of object, which is the object itself. */
  public Object copy(final Object object)
  {
    assert object != null;
    return object;
  }

  private final MemberId nameAttribute = new MemberId("name");
  private final MemberId labelAttribute = new MemberId("label");
  private final MemberId childrenAttribute = new MemberId("children");

  public MemberId getNameAttribute()
  {
    return nameAttribute;
  }

  public MemberId getLabelAttribute()
  {
    return labelAttribute;
  }

  public MemberId getChildrenAttribute()
  {
    return childrenAttribute;
  }
}
