package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import java.util.ArrayList;
import java.util.List;

/**
 * Describes one kind of plug-in settings: its name and id, the settings it declares and the class of the settings objects it creates.
 */
public abstract class PluginSettingsBase
{
  /** The default group shared by every type of this kind. */
  protected static final List DEFAULT_GROUP = new ArrayList();

  /** The params shared by every type of this kind. */
  protected static final List params = new ArrayList();

  private final String name;
  private final int id;
  private Object superType;
  private final List members = new ArrayList();

  protected PluginSettingsBase(final String name, final int id)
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

  public void registerParams()
  {
  }

  protected void collectParams(List params)
  {
    params.addAll(members);
  }

  public void reset()
  {
  }

  public Class getStateClass()
  {
    return Group.class;
  }

  public boolean supportsAutomation()
  {
    return false;
  }

  public String getCategory()
  {
    return name;
  }

  protected void setIntField(Group p_state, int p_key, int p_value)
  {
  }

  public int getIntField(Group p_state, int p_key)
  {
    return id;
  }

  public void setObjectValue(Context2 p_state, int p_key, EventListener p_value)
  {
  }

  public void setObjectField(Context2 p_state, int p_key, EventListener p_value)
  {
  }

  public void setDeviceIdValue(Context2 p_state, int p_key, int p_value)
  {
  }

  protected void setSecondaryInt(Context2 p_state, int p_key, int p_value)
  {
  }

  public int readIntField(Context2 p_state, int p_key)
  {
    return id;
  }

  protected Group createState2()
  {
    return newInstanceOfType();
  }

  protected void addGroup(final Object value)
  {
    members.add(value);
  }

  protected void addSetting(final Object a0, final Object a1)
  {
    members.add(a0);
  }

  protected void putSetting(final Object a0, final Object a1)
  {
    members.add(a0);
  }

  /** A new instance of the first class this type names that is not Group itself. */
  protected Group newInstanceOfType()
  {
    for (final Class c : new Class[] {getStateClass()}) {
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

  /** Sets an int field of a state seen as a context; a state that is a group takes the group setter. */
  public void setIntField(Context2 p_state, int p_key, int p_value)
  {
    if (p_state instanceof Group) {
      setIntField((Group) p_state, p_key, p_value);
    }
  }
}
