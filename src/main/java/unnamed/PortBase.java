package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base of ports and of port descriptors. A port holds its current value, a name and whether its
 * setup is complete; a descriptor has a name and id, the items it offers and the class of the
 * values it creates.
 */
public abstract class PortBase extends Group
{
  public static final List DEFAULT_ITEMS = Collections.emptyList();

  private String name;
  private int id;
  private Object value;
  private boolean setUp;
  private boolean initialized;
  private final List items = new ArrayList();

  protected PortBase()
  {
  }

  protected PortBase(final String name, final int id)
  {
    this.name = name;
    this.id = id;
  }

  protected void initPort(final Object initialValue)
  {
    value = initialValue;
  }

  protected void finishPortSetup()
  {
    setUp = true;
  }

  public void completeInit()
  {
    assert setUp;
    initialized = true;
  }

  public boolean isInitialized()
  {
    return initialized;
  }

  public void setName(final String name)
  {
    this.name = name;
  }

  public String getName()
  {
    return name;
  }

  public Object getValue()
  {
    return value;
  }

  /** The engine's code for the type of this port's values. */
  public String getTypeCode()
  {
    if (value instanceof Boolean) {
      return "i1";
    }
    if (value instanceof Integer) {
      return "i32";
    }
    return value instanceof Float ? "f32" : "f64";
  }

  public boolean isBooleanPort()
  {
    return value instanceof Boolean;
  }

  /** True for a port held under an input member of its owner. */
  public boolean isInput()
  {
    final String member = getNameRaw();
    // One of its words (split at non-letters and camel-case humps) is "in" or "input(s)": "audioIn"
    // and "event_input" are inputs, "mainOutput" and "gain" are not.
    return member != null && java.util.Arrays.stream(member.split("[^A-Za-z]+|(?<=[a-z])(?=[A-Z])|(?<=[A-Z])(?=[A-Z][a-z])"))
        .anyMatch(word -> word.toLowerCase(java.util.Locale.ROOT).matches("in(puts?)?"));
  }

  protected String getDescription()
  {
    return (name != null ? name : getTypeCode()) + " " + (isInput() ? "in" : "out");
  }

  protected void setItems(final List list)
  {
    items.clear();
    items.addAll(list);
  }

  public List getItems()
  {
    return Collections.unmodifiableList(items);
  }

  /** Puts the port back to its state before setup. */
  public void reset()
  {
    value = null;
    setUp = false;
    initialized = false;
  }

  /** The class of the values this descriptor creates. */
  public Class getResultClass()
  {
    return getClass();
  }

  public boolean isAutoSave()
  {
    return true;
  }

  public String getKind()
  {
    return "port";
  }

  /** A new value of the result class. */
  protected Group createGroup()
  {
    try {
      return (Group) getResultClass().getDeclaredConstructor().newInstance();
    } catch (final ReflectiveOperationException e) {
      throw new IllegalStateException("cannot create " + getResultClass().getName(), e);
    }
  }

  @Override
  public String toString()
  {
    return getDescription() + (id != 0 ? " #" + id : "");
  }
}
