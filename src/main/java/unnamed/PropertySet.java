package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Describes one kind of beat marker property set: its name and id, the properties it declares and the class of the sets it creates.
 */
public abstract class PropertySet
{
  /** The class property set shared by every type of this kind. */
  public static final String CLASS_PROPERTY_SET = "class_property_set";

  /** The properties shared by every type of this kind. */
  protected static final List properties = new ArrayList();

  private final String name;
  private final int id;
  private Object superType;
  private final List members = new ArrayList();
  private final Map<String, Object> attributes = new LinkedHashMap<>();

  protected PropertySet(final String name, final int id)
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

  protected void registerClass(final Object value)
  {
    members.add(value);
  }

  public void setOption(final String key, final Object value)
  {
    attributes.put(key, value);
  }

  /** Adds the properties the set declares to the list, in the order they were declared. */
  protected void addItems(final List items)
  {
    items.addAll(properties);
  }

  /** Called once the set's type is set up; the set is initialized from then on. */
  public void onInit()
  {
    initialized = true;
  }

  public boolean isInitialized()
  {
    return initialized;
  }

  private boolean initialized;

  @Override
  public String toString()
  {
    return name + "#" + id + (superType != null ? " : " + superType : "");
  }
}
