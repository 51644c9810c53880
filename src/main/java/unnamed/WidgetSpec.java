package unnamed;

import java.util.ArrayList;
import java.util.List;

import com.drarovan.ramona.core.Group;

/**
 * Describes one kind of widget: its type id and name, the properties it has by default, the class
 * of the widget state it creates, and how the widget of a value is built.
 */
public abstract class WidgetSpec extends WidgetFactory
{
  /** The properties every widget spec starts with. */
  protected static final List DEFAULTS = new ArrayList();

  private final String name;
  private final int id;
  private final List properties = new ArrayList();

  protected WidgetSpec()
  {
    this(null, -1);
  }

  protected WidgetSpec(final String name, final int id)
  {
    this.name = name;
    this.id = id;
  }

  @Override
  public int getTypeId()
  {
    return id;
  }

  public String getTypeName()
  {
    return name;
  }

  @Override
  public String getName()
  {
    return getTypeName();
  }

  @Override
  public String getLabel()
  {
    return getTypeName();
  }

  public String getCategory()
  {
    return "";
  }

  public List getProperties()
  {
    return properties;
  }

  /** Adds the properties this kind of widget has by default; the base spec has none. */
  public void registerDefaults()
  {
  }

  protected void addProperties(final List properties)
  {
    this.properties.addAll(properties);
  }

  /** Back to the default properties. */
  public void reset()
  {
    properties.clear();
    registerDefaults();
  }

  /** The class of the widget state this spec creates. */
  public Class getStateClass()
  {
    return Group.class;
  }

  /** A new widget state of the spec's state class. */
  protected Group createGroup()
  {
    final Class c = getStateClass();
    if (c == Group.class) {
      return null;
    }
    try {
      return (Group) c.getDeclaredConstructor().newInstance();
    } catch (final ReflectiveOperationException e) {
      throw new IllegalStateException("cannot create " + c.getName(), e);
    }
  }

  protected ComponentBase createBase()
  {
    return (ComponentBase) createGroup();
  }

  protected SpecBase createSpec()
  {
    return (SpecBase) (Object) createGroup();
  }

  /** The widget of a value: by default the widget state the spec creates. */
  public Component createComponent(final Value value, final WidgetListener listener)
  {
    final Group state = createGroup();
    return state instanceof Component ? (Component) state : null;
  }

  @Override
  public Component createWidget(final Value value, final WidgetListener listener)
  {
    return createComponent(value, listener);
  }
}
