package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Describes one relationship or action of a model type: its name and id, the type that declares
 * it, the type it leads to, its parameters, and attributes such as "not_engine". Objects attached
 * to an owner remember the relationship they are held under.
 */
public class AtomObserver
{
  private final String name;
  private final int id;
  private final Object declaringType;
  private final Object targetType;
  private final Object[] parameters;
  private final boolean many;
  private final Map<String, Object> values = new LinkedHashMap<>();

  public AtomObserver(final String name, final int id, final Object declaringType, final Object targetType,
      final Object[] parameters, final boolean many)
  {
    this.name = name;
    this.id = id;
    this.declaringType = declaringType;
    this.targetType = targetType;
    this.parameters = parameters;
    this.many = many;
  }

  public String getName()
  {
    return name;
  }

  public int getId()
  {
    return id;
  }

  /** The id, which tells one relationship kind from another. */
  public int getKind()
  {
    return id;
  }

  /** The class this relationship leads to, when it is a module class; null otherwise. */
  public ModuleClass getTargetClass()
  {
    return targetType instanceof ModuleClass ? (ModuleClass) targetType : null;
  }

  public void setValue(final String key, final Object value)
  {
    values.put(key, value);
  }

  @Override
  public String toString()
  {
    return name + "#" + id + (many ? "[]" : "") + " (" + declaringType + ", " + parameters.length + " parameters)"
        + (values.isEmpty() ? "" : " " + values);
  }
}
