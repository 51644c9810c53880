package unnamed;

/**
 * Descriptor of the model nodes: it stands for their type at each level and makes the copies that
 * serve as a node's core.
 */
public class RamonaNodeType extends EventProperties implements AbstractNodeType, ModelType, BwpContext
{
  public static final RamonaNodeType INSTANCE = new RamonaNodeType();

  private RamonaNodeType()
  {
    super("ramona_node", 0);
  }

  /** A new node of the same class as the given one. */
  public Object copy(final Object node)
  {
    try {
      final java.lang.reflect.Constructor c = node.getClass().getDeclaredConstructor();
      c.setAccessible(true);
      return c.newInstance();
    } catch (final ReflectiveOperationException e) {
      throw new IllegalStateException("cannot copy " + node.getClass().getName(), e);
    }
  }
}
