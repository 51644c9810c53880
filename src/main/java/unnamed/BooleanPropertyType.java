package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A boolean property that a type declares, such as whether a panel section is shown by default:
 * its name and id, the declaring type, its default (null when it has none), its flags and options
 * such as "recreate_widget" set after it is made.
 */
public class BooleanPropertyType
{
  private final String name;
  private final int id;
  private final Object owner;
  private final Boolean defaultValue;
  private final int flags;
  private final Map<String, Object> properties = new LinkedHashMap<>();

  public BooleanPropertyType(String name, int id, Object owner, Boolean defaultValue, int flags)
  {
    this.name = name;
    this.id = id;
    this.owner = owner;
    this.defaultValue = defaultValue;
    this.flags = flags;
  }

  public String getName()
  {
    return name;
  }

  public int getId()
  {
    return id;
  }

  public Boolean getDefaultValue()
  {
    return defaultValue;
  }

  public void setProperty(String key, Object value)
  {
    properties.put(key, value);
  }

}
