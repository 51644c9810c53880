package unnamed;

/**
 * The registry of containers and parameters: it names the members their changes are reported
 * under, from the source and child list of a container to the values of a parameter.
 */
public final class ContextRegistry extends DetectorBase implements ModelContext, StyleNode, com.drarovan.ramona.core.ModelNode
{
  public static final ContextRegistry INSTANCE = new ContextRegistry();

  private final Parameter3 valueKey = new Parameter3("source", 1, this, null, StorageMode.STRONG, "source", false, 0);
  private final AuthorizedUsersProperty childKey = new AuthorizedUsersProperty("children", 2, this, null, StorageMode.STRONG, "child", 0, null, 0);
  private final MemberId activeKey = new MemberId("active");
  private final MemberId byteContext = new MemberId("byte_value");
  private final MemberId labelContext = new MemberId("label");
  private final MemberId intContext = new MemberId("int_value");
  private final MemberId floatContext = new MemberId("float_value");
  private final MemberId descriptionContext = new MemberId("description");
  private final MemberId resetContext = new MemberId("reset");
  private final MemberId indexedContext = new MemberId("indexed_value");
  private final MemberId deleteContext = new MemberId("delete");

  private ContextRegistry()
  {
    super("context_registry", 0);
  }

  /** The handle of a registered object, which is the object itself. */
  public Object resolve(final Object object)
  {
    assert object != null;
    return object;
  }

  public Parameter3 getValueKey()
  {
    return valueKey;
  }

  public AuthorizedUsersProperty getChildKey()
  {
    return childKey;
  }

  public MemberId getActiveKey()
  {
    return activeKey;
  }

  public MemberId getByteContext()
  {
    return byteContext;
  }

  public MemberId getLabelContext()
  {
    return labelContext;
  }

  public MemberId getIntContext()
  {
    return intContext;
  }

  public MemberId getFloatContext()
  {
    return floatContext;
  }

  public MemberId getDescriptionContext()
  {
    return descriptionContext;
  }

  public MemberId getResetContext()
  {
    return resetContext;
  }

  /** The member a change of one cell of a parameter's grid is recorded under. */
  public MemberId getIndexedContext()
  {
    return indexedContext;
  }

  /** The member a parameter's deletion is recorded under. */
  public MemberId getDeleteContext()
  {
    return deleteContext;
  }

  /**
   * The composite nodes name the registry as their model node (AbstractCompositeNode.asModelNode);
   * the registry is a root of the model tree, with no parent above it.
   */
  public com.drarovan.ramona.core.ModelNode getParent()
  {
    return null;
  }
}
