package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.ArrayList;
import java.util.List;

/**
 * Describes one kind of routing state: its name and id, the settings it declares and the class of the states it creates.
 */
public abstract class StateEntity
{
  /** The default group shared by every type of this kind. */
  protected static final List DEFAULT_GROUP = new ArrayList();

  private final String name;
  private final int id;
  private Object superType;
  private final List members = new ArrayList();

  protected StateEntity(final String name, final int id)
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

  protected void populateProperties(final List list)
  {
    list.addAll(members);
  }

  public void initialize()
  {
  }

  public Class getEntityClass()
  {
    return Group.class;
  }

  public boolean isAutoRouted()
  {
    return false;
  }

  public String getCategory()
  {
    return name;
  }

  protected Group createSource()
  {
    return newInstanceOfType();
  }

  protected void addGroup(final Object value)
  {
    members.add(value);
  }

  /** A new instance of the first class this type names that is not Group itself. */
  protected Group newInstanceOfType()
  {
    for (final Class c : new Class[] {getEntityClass()}) {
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
