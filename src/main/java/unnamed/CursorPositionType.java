package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Describes one kind of track cursor position: its name and id, the states it declares and the class of the positions it creates.
 */
public abstract class CursorPositionType
{
  /** The default state shared by every type of this kind. */
  protected static final List DEFAULT_STATE = new ArrayList();

  private final String name;
  private final int id;
  private Object superType;
  private final List members = new ArrayList();
  private final Map<String, Object> attributes = new LinkedHashMap<>();

  protected CursorPositionType(final String name, final int id)
  {
    this.name = name;
    this.id = id;
  }

  public String getName()
  {
    return name;
  }

  public int getId()
  {
    return id;
  }

  public void registerDefaults()
  {
  }

  protected void collectFields(List list)
  {
    list.addAll(members);
  }

  public void init()
  {
  }

  public Class getObjectClass()
  {
    return Group.class;
  }

  public String getPath()
  {
    return name;
  }

  protected void setField(com.drarovan.ramona.core.Context2 context, int fieldId, com.drarovan.ramona.core.Group value)
  {
  }

  public com.drarovan.ramona.core.Group getField(com.drarovan.ramona.core.Context2 context, int fieldId)
  {
    return newInstanceOfType();
  }

  protected void addBase(final Object value)
  {
    members.add(value);
  }

  protected void collectParameter(final Object a0, final Object a1)
  {
    members.add(a0);
  }

  /** A new instance of the first class this type names that is not Group itself. */
  protected Group newInstanceOfType()
  {
    for (final Class c : new Class[] {getObjectClass()}) {
      if (c != Group.class) {
        try {
          return (Group) c.getDeclaredConstructor().newInstance();
        } catch (final ReflectiveOperationException e) {
          throw new IllegalStateException("cannot create " + c.getName(), e);
        }
      }
    }
    throw new IllegalStateException(name + " names no instance class");
  }

  public void setProperty(final String key, final Object value)
  {
    attributes.put(key, value);
  }

  @Override
  public String toString()
  {
    return name + "#" + id + (superType != null ? " : " + superType : "");
  }
}
