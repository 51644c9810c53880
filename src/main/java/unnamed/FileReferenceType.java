package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Describes one kind of file reference: its name and id, its members and the class of the references it creates.
 */
public abstract class FileReferenceType
{
  private final String name;
  private final int id;
  private Object superType;
  private final List members = new ArrayList();

  protected FileReferenceType(final String name, final int id)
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

  public void initialize()
  {
  }

  protected void collectFields( final List os )
  {
    os.addAll(members);
  }

  public void postInitialize()
  {
  }

  public Class getInstanceClass()
  {
    return Group.class;
  }

  public boolean isAbstract()
  {
    return false;
  }

  protected void setSuperclass(final Object type)
  {
    superType = type;
  }

  /** A new instance of the first class this type names that is not Group itself. */
  protected Group instantiate()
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

  @Override
  public String toString()
  {
    return name + "#" + id + (superType != null ? " : " + superType : "");
  }
}
