package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Describes one kind of timeline event item: its name and id, the type it derives from, its members and the class of the items it creates.
 */
public abstract class EventItemType
{
  /** The root shared by every type of this kind. */
  public static final String ROOT = "root";

  private final String name;
  private final int id;
  private Object superType;
  private final List members = new ArrayList();
  private final Map<String, Object> attributes = new LinkedHashMap<>();

  protected EventItemType(final String name, final int id)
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

  public void initSuperType()
  {
  }

  protected void addMembers(List members)
  {
    this.members.addAll(members);
  }

  public void initAttributes()
  {
  }

  public Class getInstanceClass()
  {
    return Group.class;
  }

  public boolean isEngineType()
  {
    return false;
  }

  public String getPackagePath()
  {
    return name;
  }

  public Parameter3 getEventParameter()
  {
    return null;
  }

  public Parameter3 getTimelineParameter()
  {
    return null;
  }

  protected com.drarovan.ramona.core.Group createInstance()
  {
    return newInstanceOfType();
  }

  protected void setSuperType(final Object type)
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
