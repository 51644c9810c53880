package unnamed;

/**
 * Descriptor of the typed elements: it makes the typed view of an element and names the value
 * types that action parameters are declared with.
 */
public class TypeFactory extends CellWidget implements TypeSource, com.drarovan.ramona.core.Channel, Input, Root,
    unnamed.facet.Padding, unnamed.facet.Selection, unnamed.facet.Cell, unnamed.facet.Bounds, unnamed.facet.Clip
{
  public static final TypeFactory INSTANCE = new TypeFactory();

  private TypeFactory()
  {
    super("typed_element", 0);
  }

  /** The type of string values. */
  public static StringValueType stringType()
  {
    return StringValueType.INSTANCE;
  }
}
