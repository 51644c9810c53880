package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Describes one kind of preset module: its name and id, the items it offers and the class of the modules it creates.
 */
public abstract class PresetModuleBase
{
  /** The root type of this kind, the parent type its direct subtypes take their items from. */
  public static final PresetModuleBase DEFAULT = new PresetModuleBase("preset_module_base", 0) {
  };

  private final String name;
  private final int id;
  private Object superType;
  private final List members = new ArrayList();
  private final Map<String, Object> attributes = new LinkedHashMap<>();

  protected PresetModuleBase(final String name, final int id)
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

  public String getKey()
  {
    return name;
  }

  public void register()
  {
  }

  protected void addItems( List items )
  {
    members.addAll(items);
  }

  /** Takes the items of the given type: that type becomes the parent type of this one. */
  protected void addItems(final PresetModuleBase parent)
  {
    superType = parent;
  }

  public void onInit()
  {
  }

  public Class getNodeClass()
  {
    return Group.class;
  }

  public boolean isDynamic()
  {
    return false;
  }

  public AuthorizedUsersProperty getSpec()
  {
    return null;
  }

  protected Group createGig()
  {
    return newInstanceOfType();
  }

  /** A new instance of the first class this type names that is not Group itself. */
  protected Group newInstanceOfType()
  {
    for (final Class c : new Class[] {getNodeClass()}) {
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

  public void setOption(final String key, final Object value)
  {
    attributes.put(key, value);
  }

  @Override
  public String toString()
  {
    return name + "#" + id + (superType != null ? " : " + superType : "");
  }
}
