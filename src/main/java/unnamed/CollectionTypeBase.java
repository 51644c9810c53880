package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.ArrayList;
import java.util.List;

/**
 * Describes one kind of collection: its name and id, the element types it allows and the class of the collections it creates.
 */
public abstract class CollectionTypeBase
{
  /** The root type of this kind, the parent type its direct subtypes take their items from. */
  public static final CollectionTypeBase TYPES = new CollectionTypeBase("collection_type_base", 0) {
  };

  private final String name;
  private final int id;
  private Object superType;
  private final List members = new ArrayList();

  protected CollectionTypeBase(final String name, final int id)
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

  public void onInit()
  {
  }

  protected void addToList(List toList)
  {
    members.addAll(toList);
  }

  /** Takes the items of the given type: that type becomes the parent type of this one. */
  protected void addToList(final CollectionTypeBase parent)
  {
    superType = parent;
  }

  public void onReset()
  {
  }

  public Class getType()
  {
    return Group.class;
  }

  public boolean isHidden()
  {
    return false;
  }

  protected com.drarovan.ramona.core.Group createGig()
  {
    return newInstanceOfType();
  }

  /** A new instance of the first class this type names that is not Group itself. */
  protected Group newInstanceOfType()
  {
    for (final Class c : new Class[] {getType()}) {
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
