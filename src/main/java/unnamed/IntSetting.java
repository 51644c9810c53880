package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Describes an int property of a model type: name, id, declaring type, default (null for none),
 * flags and the inclusive range its values must lie in.
 */
public class IntSetting
{
  private final String name;
  private final int id;
  private final Object declaringType;
  private final Integer defaultValue;
  private final int flags;
  private final int min;
  private final int max;
  private final Map<String, Object> properties = new LinkedHashMap<>();

  public IntSetting(final String name, final int id, final Object declaringType, final Integer defaultValue,
      final int flags, final int min, final int max)
  {
    assert min <= max;
    assert defaultValue == null || (defaultValue >= min && defaultValue <= max);
    this.name = name;
    this.id = id;
    this.declaringType = declaringType;
    this.defaultValue = defaultValue;
    this.flags = flags;
    this.min = min;
    this.max = max;
  }

  public void setProperty(final String key, final Object value)
  {
    properties.put(key, value);
  }

  @Override
  public String toString()
  {
    return name + "#" + id + " [" + min + ", " + max + "]" + (defaultValue == null ? "" : " = " + defaultValue)
        + " (" + flags + ", " + declaringType + ")";
  }
}
