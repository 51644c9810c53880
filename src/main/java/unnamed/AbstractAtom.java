package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.ArrayList;
import java.util.List;

/**
 * Describes one kind of atom: its name and id, the ports and parameters it registers and the class of the atoms it creates.
 */
public abstract class AbstractAtom
{
  /** The empty argument list shared by every type of this kind. */
  public static final List EMPTY = java.util.Collections.EMPTY_LIST;

  private final String name;
  private final int id;
  private Object superType;
  private final List members = new ArrayList();

  protected AbstractAtom(final String name, final int id)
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

  public Class getValueType()
  {
    return Group.class;
  }

  public boolean isConstant()
  {
    return false;
  }

  public boolean isEditable()
  {
    return true;
  }

  public String getTypeName()
  {
    return name;
  }

  public Object getGroup()
  {
    return newInstanceOfType();
  }

  protected Object newGroup()
  {
    return newInstanceOfType();
  }

  public void initialize()
  {
  }

  protected void setup(List newArgs)
  {
    members.addAll(newArgs);
  }

  public void clear()
  {
  }

  /** A new instance of the first class this type names that is not Group itself. */
  protected Object newInstanceOfType()
  {
    for (final Class c : new Class[] {getValueType()}) {
      if (c != Group.class) {
        try {
          return c.getDeclaredConstructor().newInstance();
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
