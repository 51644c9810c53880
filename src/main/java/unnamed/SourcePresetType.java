package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.ArrayList;
import java.util.List;

/**
 * Describes one kind of source preset: its name and id, the type it derives from and the class of the presets it creates.
 */
public abstract class SourcePresetType
{
  /** The type shared by every type of this kind. */
  public static final String TYPE = "type";

  private final String name;
  private final int id;
  private Object superType;
  private final List members = new ArrayList();

  protected SourcePresetType(final String name, final int id)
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

  public void initSuperTypes()
  {
  }

  protected void collectFields(final List list)
  {
    list.addAll(members);
  }

  public void initialize()
  {
  }

  public Class getObjectClass()
  {
    return Group.class;
  }

  public boolean isInstantiable()
  {
    return true;
  }

  public boolean isAbstract()
  {
    return false;
  }

  public String getCategory()
  {
    return name;
  }

  public com.drarovan.ramona.core.Group getDefaultInstance()
  {
    return newInstanceOfType();
  }

  protected com.drarovan.ramona.core.Group newInstance()
  {
    return newInstanceOfType();
  }

  protected void setSuperType(final Object type)
  {
    superType = type;
  }

  /** A new instance of the first class this type names that is not Group itself. */
  protected Group newInstanceOfType()
  {
    for (final Class c : new Class[] {getObjectClass()}) {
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
