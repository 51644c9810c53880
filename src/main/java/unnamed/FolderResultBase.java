package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.ArrayList;
import java.util.List;

/**
 * Describes one kind of browser folder result: its name and id, the items it offers and the class of the results it creates.
 */
public abstract class FolderResultBase
{
  /** The root type of this kind, the parent type its direct subtypes take their items from. */
  public static final FolderResultBase DEFAULT = new FolderResultBase("folder_result_base", 0) {
  };

  private final String name;
  private final int id;
  private Object superType;
  private final List members = new ArrayList();

  protected FolderResultBase(final String name, final int id)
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

  public void init()
  {
  }

  protected void addItems(List items)
  {
    members.addAll(items);
  }

  /** Takes the items of the given type: that type becomes the parent type of this one. */
  protected void addItems(final FolderResultBase parent)
  {
    superType = parent;
  }

  public void reset()
  {
  }

  public Class getItemClass()
  {
    return Group.class;
  }

  public boolean isEmptyAllowed()
  {
    return false;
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
