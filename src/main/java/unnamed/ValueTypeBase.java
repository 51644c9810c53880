package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.ArrayList;
import java.util.List;

/**
 * Describes one kind of value: its name and id, the type it derives from and the class of the values it creates.
 */
public abstract class ValueTypeBase
{
  /** The base type shared by every type of this kind. */
  public static final String BASE_TYPE = "base_type";

  /** The default shared by every type of this kind. */
  public static final String DEFAULT = "default";

  private final String name;
  private final int id;
  private Object superType;
  private final List members = new ArrayList();

  protected ValueTypeBase(final String name, final int id)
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

  public void initParent()
  {
  }

  protected void collectFields(final List typeList)
  {
    typeList.addAll(members);
  }

  public void initFields()
  {
  }

  public Class getInstanceClass()
  {
    return Group.class;
  }

  public boolean isPrimitive()
  {
    return false;
  }

  public boolean isReference()
  {
    return false;
  }

  public String getGroupName()
  {
    return name;
  }

  public com.drarovan.ramona.core.Group getDefault()
  {
    return newInstanceOfType();
  }

  protected com.drarovan.ramona.core.Group newInstance()
  {
    return newInstanceOfType();
  }

  public void registerDefaults()
  {
  }

  public void init()
  {
  }

  public Class getObjectClass()
  {
    return Group.class;
  }

  public boolean isShared()
  {
    return false;
  }

  public boolean isEditable()
  {
    return true;
  }

  public com.drarovan.ramona.core.Group getDefaultValue()
  {
    return newInstanceOfType();
  }

  protected com.drarovan.ramona.core.Group createDefault()
  {
    return newInstanceOfType();
  }

  protected void setParent(final Object type)
  {
    superType = type;
  }

  protected void addBase(final Object value)
  {
    members.add(value);
  }

  /** A new instance of the first class this type names that is not Group itself. */
  protected Group newInstanceOfType()
  {
    for (final Class c : new Class[] {getInstanceClass(), getObjectClass()}) {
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

  @Override
  public String toString()
  {
    return name + "#" + id + (superType != null ? " : " + superType : "");
  }
}
