package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.ArrayList;
import java.util.List;

/**
 * Describes one kind of clip property set: its name and id, the type it derives from and the class of the sets it creates.
 */
public abstract class PropertiesType
{
  /** The default shared by every type of this kind. */
  public static final String DEFAULT = "default";

  /** The properties shared by every type of this kind. */
  protected static final List properties = new ArrayList();

  private final String name;
  private final int id;
  private Object superType;
  private final List members = new ArrayList();

  protected PropertiesType(final String name, final int id)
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

  public void finishSetup()
  {
  }

  public Class getModelClass()
  {
    return Group.class;
  }

  public boolean isEditable()
  {
    return true;
  }

  public String getCategory()
  {
    return name;
  }

  protected com.drarovan.ramona.core.Group createGroup()
  {
    return newInstanceOfType();
  }

  protected void addDefault(final Object value)
  {
    members.add(value);
  }

  protected void addAttribute(final Object a0, final Object a1)
  {
    members.add(a0);
  }

  /** A new instance of the first class this type names that is not Group itself. */
  protected Group newInstanceOfType()
  {
    for (final Class c : new Class[] {getModelClass()}) {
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

  /**
   * Collects the type's attributes into out. The base kind declares none; a kind calls this first
   * and then adds its own.
   */
  @SuppressWarnings("rawtypes")
  protected void addAttributes(final List out)
  {
  }
}
