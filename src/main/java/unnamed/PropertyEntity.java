package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import java.util.ArrayList;
import java.util.List;

/**
 * Describes one kind of browsing state: its name and id, the properties it declares and the class of the states it creates.
 */
public abstract class PropertyEntity
{
  /** The default group shared by every type of this kind. */
  protected static final List DEFAULT_GROUP = new ArrayList();

  /** The properties shared by every type of this kind. */
  protected static final List properties = new ArrayList();

  private final String name;
  private final int id;
  private Object superType;
  private final List members = new ArrayList();

  protected PropertyEntity(final String name, final int id)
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

  protected void populateProperties(final List properties)
  {
    properties.addAll(members);
  }

  public void initialize()
  {
  }

  public Class getEntityClass()
  {
    return Group.class;
  }

  public String getCategory()
  {
    return name;
  }

  protected PropertySerializer createSerializer()
  {
    return null;
  }

  protected void dispatchSetInt(final Group group, final int propId, final int value)
  {
  }

  public int dispatchGetInt(final Group group, final int propId)
  {
    return id;
  }

  public void dispatchSetRef(final Context2 item, final int propId, final AssignableParameter parameter)
  {
  }

  public void dispatchSetRefValue(final Context2 item, final int propId, final AssignableParameter parameter)
  {
  }

  public void dispatchSetIntProperty(final Context2 item, final int propId, final int value)
  {
  }

  public void dispatchSetIntValue(final Context2 item, final int propId, final int value)
  {
  }

  protected void dispatchSetIntField(final Context2 item, final int propId, final int value)
  {
  }

  public int dispatchGetIntField(final Context2 item, final int propId)
  {
    return id;
  }

  protected Group createSource()
  {
    return newInstanceOfType();
  }

  protected void addGroup(final Object value)
  {
    members.add(value);
  }

  protected void addProperty(final Object a0, final Object a1)
  {
    members.add(a0);
  }

  protected void addFlag(final Object a0, final Object a1)
  {
    members.add(a0);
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
