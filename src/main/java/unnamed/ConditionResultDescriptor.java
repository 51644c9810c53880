package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.ArrayList;
import java.util.List;

/**
 * Describes one kind of browser filter column result: its name and id, the items it offers and the class of the results it creates.
 */
public abstract class ConditionResultDescriptor
{
  /** The default items shared by every type of this kind. */
  protected static final List DEFAULT_ITEMS = new ArrayList();

  private final String name;
  private final int id;
  private Object superType;
  private final List members = new ArrayList();

  protected ConditionResultDescriptor(final String name, final int id)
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

  public void populate()
  {
  }

  protected void addItems(final List items)
  {
    members.addAll(items);
  }

  public void refresh()
  {
  }

  public Class getItemClass()
  {
    return Group.class;
  }

  public boolean isTransient()
  {
    return false;
  }

  protected Group instantiate()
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
