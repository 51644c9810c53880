package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.ArrayList;
import java.util.List;

/**
 * Describes one kind of routing preset: its name and id, its defaults and the class of the presets it creates.
 */
public abstract class PresetItemType
{
  /** The defaults shared by every type of this kind. */
  protected static final List DEFAULTS = new ArrayList();

  private final String name;
  private final int id;
  private Object superType;
  private final List members = new ArrayList();

  protected PresetItemType(final String name, final int id)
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

  public void registerDefaults()
  {
  }

  protected void populate(final List entries)
  {
    entries.addAll(members);
  }

  public void finishLoad()
  {
  }

  public Class getItemClass()
  {
    return Group.class;
  }

  public boolean isUserEditable()
  {
    return false;
  }

  public String getPath()
  {
    return name;
  }

  protected Group createPresetWidget()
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
