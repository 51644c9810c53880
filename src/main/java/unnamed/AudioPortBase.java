package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.ArrayList;
import java.util.List;

/**
 * Describes one kind of audio port: its name and id, the ports it declares and the class of the port values it creates.
 */
public abstract class AudioPortBase
{
  /** The defaults shared by every type of this kind. */
  protected static final List DEFAULTS = new ArrayList();

  private final String name;
  private final int id;
  private Object superType;
  private final List members = new ArrayList();

  protected AudioPortBase(final String name, final int id)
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

  public void addDefaults()
  {
  }

  protected void fillList(List list)
  {
    list.addAll(members);
  }

  public void reset()
  {
  }

  public Class elementClass()
  {
    return Group.class;
  }

  public String label()
  {
    return name;
  }

  protected ParameterFactory createPort()
  {
    return null;
  }

  protected Group createParam()
  {
    return newInstanceOfType();
  }

  /** A new instance of the first class this type names that is not Group itself. */
  protected Group newInstanceOfType()
  {
    for (final Class c : new Class[] {elementClass()}) {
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
