package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.drarovan.ramona.core.Group;

/**
 * Base of the modules of the program. A module type registers its items and options and makes
 * the nodes it stands for; a module instance belongs to a host context, has output ports built
 * when it is made, can be activated on a track and pushes the values it follows to its outputs.
 */
public abstract class ModuleBase extends Group
{
  /** The items every module type starts with. */
  public static final List DEFAULT = new ArrayList();

  private final String name;
  private final int id;
  private final List items = new ArrayList();
  private final Map<String, Object> options = new HashMap<>();
  private final List outputs = new ArrayList();
  /** Whether the module builds the alternate kind of its output ports. */
  protected boolean useAlternatePorts;
  HostContext hostContext;
  private boolean enabled;
  private boolean active;
  private boolean complete;
  private int value;

  protected ModuleBase()
  {
    this(null, 0);
  }

  protected ModuleBase(final String name, final int id)
  {
    this.name = name;
    this.id = id;
  }

  // ---- the module type ----

  public String getName()
  {
    return name;
  }

  public int getId()
  {
    return id;
  }

  /** Registers the items of the module type. */
  public void register()
  {
    addItems(DEFAULT);
  }

  protected void addItems(final List items)
  {
    this.items.addAll(items);
  }

  public List getItems()
  {
    return items;
  }

  public void setOption(final String option, final Object value)
  {
    options.put(option, value);
  }

  public Object getOption(final String option)
  {
    return options.get(option);
  }

  /** Hook run when the module type is set up. */
  public void onInit()
  {
  }

  /** The class of the nodes the module stands for. */
  public Class getNodeClass()
  {
    return Group.class;
  }

  public boolean isDynamic()
  {
    return true;
  }

  /** The spec of the module's items, or null when it has none. */
  public Object getSpec()
  {
    return null;
  }

  /** A new node of the module's node class. */
  protected Group createGig()
  {
    try {
      return (Group) getNodeClass().getDeclaredConstructor().newInstance();
    } catch (final ReflectiveOperationException e) {
      throw new IllegalStateException("cannot create " + getNodeClass().getName(), e);
    }
  }

  // ---- a module instance ----

  protected void init()
  {
  }

  protected void initModule()
  {
    init();
  }

  /** Builds the output ports. */
  protected void buildPorts()
  {
    outputs.clear();
    addPorts();
  }

  protected void addPorts()
  {
  }

  protected void addOutput(final Object port)
  {
    outputs.add(port);
  }

  public List getOutputs()
  {
    return outputs;
  }

  protected void postCreate()
  {
    complete = true;
  }

  protected void complete()
  {
    postCreate();
  }

  /** The key the module is known by: its name, once it is complete. */
  public Object getKey()
  {
    return complete ? (name != null ? name : getClass().getSimpleName()) : null;
  }

  public String describe()
  {
    return getClass().getSimpleName() + " with " + outputs.size() + " outputs";
  }

  public HostContext getHostContext()
  {
    return hostContext;
  }

  protected void setHostContext(final HostContext hostContext)
  {
    this.hostContext = hostContext;
  }

  /** The state of the module: the module itself, enabled or not. */
  public ModuleBase getState()
  {
    return this;
  }

  public boolean isEnabled()
  {
    return enabled;
  }

  public void setEnabled(final boolean enabled)
  {
    this.enabled = enabled;
  }

  public void activate(final Track2 track)
  {
    setActive(true);
  }

  public void deactivate(final Track2 track)
  {
    setActive(false);
  }

  public boolean isActive()
  {
    return active;
  }

  protected void setActive(final boolean active)
  {
    this.active = active;
  }

  /** Pushes the value last followed to the outputs again. */
  protected void refresh()
  {
    update(value);
  }

  /** Follows a new value. */
  protected void update(final int value)
  {
    this.value = value;
  }

  public int getValue()
  {
    return value;
  }
}
