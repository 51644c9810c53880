package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Describes a property of a setting type: name, id, declaring type, default (null for none) and
 * flags. Attributes such as "not_engine" are set on it after it is made.
 */
public class SettingProperty
{
  private final String name;
  private final int id;
  private final Object declaringType;
  private final Object defaultValue;
  private final int flags;
  private final Map<String, Object> attributes = new LinkedHashMap<>();

  public SettingProperty(final String name, final int id, final Object declaringType, final Object defaultValue,
      final int flags)
  {
    this.name = name;
    this.id = id;
    this.declaringType = declaringType;
    this.defaultValue = defaultValue;
    this.flags = flags;
  }

  public void setAttribute(final String key, final Object value)
  {
    attributes.put(key, value);
  }

  @Override
  public String toString()
  {
    return name + "#" + id + (defaultValue == null ? "" : " = " + defaultValue) + " (" + flags + ", "
        + declaringType + ")" + (attributes.isEmpty() ? "" : " " + attributes);
  }
}
