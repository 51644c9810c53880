package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.ArrayList;
import java.util.List;

/**
 * Describes one kind of chain note source: its name and id, its default value and the class of the sources it creates.
 */
public abstract class ChainSourceDefinition
{
  /** The defaultvalue shared by every type of this kind. */
  protected static final List defaultValue = new ArrayList();

  private final String name;
  private final int id;
  private Object superType;
  private final List members = new ArrayList();

  protected ChainSourceDefinition(final String name, final int id)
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

  public void prepare()
  {
  }

  protected void addItems(List items)
  {
    members.addAll(items);
  }

  public void finish()
  {
  }

  public Class getItemClass()
  {
    return Group.class;
  }

  public boolean supportsRouting()
  {
    return false;
  }

  public String getCategory()
  {
    return name;
  }

  protected ChainSourceItem createSourceItem()
  {
    return null;
  }

  protected Group createGroup()
  {
    return newInstanceOfType();
  }

  /** A new instance of the first class this type names that is not Group itself. */
  protected Group newInstanceOfType()
  {
    for (final Class c : new Class[] {getItemClass()}) {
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
