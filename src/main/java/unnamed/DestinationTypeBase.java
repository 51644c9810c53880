package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.ArrayList;
import java.util.List;

/**
 * Describes one kind of note destination: its name and id, the options it offers and the class of the destinations it creates.
 */
public abstract class DestinationTypeBase
{
  /** The default options shared by every type of this kind. */
  protected static final List DEFAULT_OPTIONS = new ArrayList();

  private final String name;
  private final int id;
  private Object superType;
  private final List members = new ArrayList();

  protected DestinationTypeBase(final String name, final int id)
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

  public void initDefaults()
  {
  }

  protected void addTags(List tags)
  {
    members.addAll(tags);
  }

  public void reset()
  {
  }

  public Class getDataClass()
  {
    return Group.class;
  }

  public String getCategory()
  {
    return name;
  }

  public boolean isHidden()
  {
    return false;
  }

  protected Group createDescriptor()
  {
    return newInstanceOfType();
  }

  protected void applyDefaults(final Object value)
  {
    members.add(value);
  }

  /** A new instance of the first class this type names that is not Group itself. */
  protected Group newInstanceOfType()
  {
    for (final Class c : new Class[] {getDataClass()}) {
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
