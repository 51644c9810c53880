package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.ArrayList;
import java.util.List;

/**
 * Describes one kind of device: its name and id, the type it derives from, the parameters and defaults it registers and the class of the devices it creates. Each hook has a default that a kind overrides where it differs.
 */
public abstract class DeviceType2 extends DetectorBase
{
  /** The default shared by every type of this kind. */
  public static final String DEFAULT = "default";

  /** The default group shared by every type of this kind. */
  protected static final List DEFAULT_GROUP = new ArrayList();

  /** The type shared by every type of this kind. */
  public static final String TYPE = "type";

  /** The params shared by every type of this kind. */
  protected static final List params = new ArrayList();

  private final String name;
  private final int id;
  private Object superType;
  private final List members = new ArrayList();

  protected DeviceType2(final String name, final int id)
  {
    super(name, id);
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

  public Class getDeviceClass()
  {
    return Group.class;
  }

  public Group createDefaultDevice()
  {
    return newInstanceOfType();
  }

  public void registerParams()
  {
  }

  protected void addParams(List params)
  {
    members.addAll(params);
  }

  public String getCategory()
  {
    return name;
  }

  public void initDefaults()
  {
  }

  public boolean isInstrument()
  {
    return false;
  }

  protected Group createPlaceholder()
  {
    return newInstanceOfType();
  }

  public boolean hasMidiInput()
  {
    return false;
  }

  public void registerDefaults()
  {
  }

  protected void addDefaults(List group)
  {
    members.addAll(group);
  }

  public void initialize()
  {
  }

  public boolean isCurved()
  {
    return false;
  }

  public Class getComponentClass()
  {
    return Group.class;
  }

  public boolean isVisibleInBrowser()
  {
    return true;
  }

  public String getKind()
  {
    return name;
  }

  public Group createSharedEditor()
  {
    return newInstanceOfType();
  }

  protected Group createEditor()
  {
    return newInstanceOfType();
  }

  public void initSuperTypes()
  {
  }

  protected void collectFields(final List list)
  {
    list.addAll(members);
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

  public com.drarovan.ramona.core.Group getDefaultInstance()
  {
    return newInstanceOfType();
  }

  protected com.drarovan.ramona.core.Group newInstance()
  {
    return newInstanceOfType();
  }

  public void finishSetup()
  {
  }

  public Class getModelClass()
  {
    return Group.class;
  }

  public boolean isSupported()
  {
    return true;
  }

  public boolean isEditable()
  {
    return true;
  }

  public com.drarovan.ramona.core.Group getGroup()
  {
    return newInstanceOfType();
  }

  protected com.drarovan.ramona.core.Group createGroup()
  {
    return newInstanceOfType();
  }

  protected void setSuperType(final Object type)
  {
    superType = type;
  }

  protected void addDefault(final Object value)
  {
    members.add(value);
  }

  /** A new instance of the first class this type names that is not Group itself. */
  protected Group newInstanceOfType()
  {
    for (final Class c : new Class[] {getDeviceClass(), getComponentClass(), getObjectClass(), getModelClass()}) {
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
