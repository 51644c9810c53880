package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.ArrayList;
import java.util.List;

/**
 * Describes one kind of file result: its name and id, the items it offers and the class of the results it creates.
 */
public abstract class ResultDescriptor
{
  /** Names the base type that kinds of this family derive from. */
  public static final String INSTANCE = "ResultDescriptor";

  private final String name;
  private final int id;
  private Object superType;
  private final List members = new ArrayList();

  protected ResultDescriptor(final String name, final int id)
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

  @Override
  public String toString()
  {
    return name + "#" + id + (superType != null ? " : " + superType : "");
  }
}
