package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Describes one kind of port: its name and id, the ports it registers and the class of the values
 * it creates.
 */
public abstract class PortTypeBase
{
  /** The name of the port every port type has. */
  public static final String DEFAULT_PORT = "default";

  public static final String DEFAULT = DEFAULT_PORT;

  private final String name;
  private final int id;
  private final List ports = new ArrayList();
  private boolean finished;

  protected PortTypeBase(final String name, final int id)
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

  public void initialize()
  {
    registerPorts();
  }

  public void registerPorts()
  {
    register(DEFAULT);
  }

  protected void register(final String port)
  {
    if (!ports.contains(port)) {
      ports.add(port);
    }
  }

  protected void addPort(final String port)
  {
    register(port);
  }

  public List getPorts()
  {
    return Collections.unmodifiableList(ports);
  }

  protected void populate(final List list)
  {
    list.addAll(ports);
  }

  protected void addNames(final List names)
  {
    populate(names);
  }

  public void reset()
  {
    ports.clear();
    finished = false;
  }

  public void finish()
  {
    finished = true;
  }

  public boolean isFinished()
  {
    return finished;
  }

  public Class getValueClass()
  {
    return Group.class;
  }

  public Class getType()
  {
    return getValueClass();
  }

  public abstract boolean isPolyphonic();

  public String getKind()
  {
    return name;
  }

  public String getTypeName()
  {
    return getKind();
  }

  /** The relationship through which values of this type are stored; a plain port type has none. */
  public Parameter3 createValueType()
  {
    return null;
  }

  protected Group createGroup()
  {
    try {
      return (Group) getType().getDeclaredConstructor().newInstance();
    } catch (final ReflectiveOperationException e) {
      throw new IllegalStateException("cannot create " + getType().getName(), e);
    }
  }

  protected Group createState()
  {
    return createGroup();
  }
}
