package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Describes a double property of a model type: name, id, declaring type, default, flags and the
 * inclusive range its values must lie in (null for a default or bound that is not given).
 */
public class DoubleSetting
{
  private final String name;
  private final int id;
  private final Object declaringType;
  private final Double defaultValue;
  private final int flags;
  private final Double min;
  private final Double max;
  private final Map<String, Object> properties = new LinkedHashMap<>();

  public DoubleSetting(final String name, final int id, final Object declaringType, final Double defaultValue,
      final int flags, final Double min, final Double max)
  {
    assert min == null || max == null || min <= max;
    assert defaultValue == null || ((min == null || defaultValue >= min) && (max == null || defaultValue <= max));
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
        + " (" + flags + ", " + declaringType + ")" + (properties.isEmpty() ? "" : " " + properties);
  }
}
