package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.ArrayList;
import java.util.List;

/**
 * Describes one kind of event property set: its name and id, the properties it declares and the class of the sets it creates.
 */
public abstract class EventPropertyDefinition
{
  /** The base properties shared by every type of this kind. */
  protected static final List BASE_PROPERTIES = new ArrayList();

  /** The properties shared by every type of this kind. */
  protected static final List properties = new ArrayList();

  private final String name;
  private final int id;
  private Object superType;
  private final List members = new ArrayList();

  protected EventPropertyDefinition(final String name, final int id)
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

  public void registerAll()
  {
  }

  protected void addEngineFlag(final List list)
  {
    members.addAll(list);
  }

  public void initialize()
  {
  }

  public Class getEventClass()
  {
    return Group.class;
  }

  public boolean isPersistent()
  {
    return false;
  }

  public String getKey()
  {
    return name;
  }

  protected com.drarovan.ramona.core.Group createEventTemplate()
  {
    return newInstanceOfType();
  }

  protected void addProperty(final Object a0, final Object a1)
  {
    members.add(a0);
  }

  /** A new instance of the first class this type names that is not Group itself. */
  protected Group newInstanceOfType()
  {
    for (final Class c : new Class[] {getEventClass()}) {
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
