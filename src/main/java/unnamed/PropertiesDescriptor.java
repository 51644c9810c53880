package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Describes one kind of note lane property set: its name and id, the properties it declares and the class of the sets it creates.
 */
public abstract class PropertiesDescriptor
{
  /** Names the base type that kinds of this family derive from. */
  public static final String INSTANCE = "PropertiesDescriptor";

  /** The properties shared by every type of this kind. */
  protected static final List properties = new ArrayList();

  private final String name;
  private final int id;
  private Object superType;
  private final List members = new ArrayList();
  private final Map<String, Object> attributes = new LinkedHashMap<>();

  protected PropertiesDescriptor(final String name, final int id)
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

  public void initSuperclass()
  {
  }

  protected void collectProperties(List paramList)
  {
    paramList.addAll(members);
  }

  public void completeSetup()
  {
  }

  public Class getInstanceClass()
  {
    return Group.class;
  }

  public boolean isTopLevel()
  {
    return false;
  }

  public String getCategory()
  {
    return name;
  }

  protected Group createInstance()
  {
    return newInstanceOfType();
  }

  protected void setSuperclass(final Object type)
  {
    superType = type;
  }

  /** A new instance of the first class this type names that is not Group itself. */
  protected Group newInstanceOfType()
  {
    for (final Class c : new Class[] {getInstanceClass()}) {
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

  public void setAttribute(final String key, final Object value)
  {
    attributes.put(key, value);
  }

  @Override
  public String toString()
  {
    return name + "#" + id + (superType != null ? " : " + superType : "");
  }
}
