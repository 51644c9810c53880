package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Describes a string property of a model type: name, id, declaring type, default (null for
 * none), the pattern its values must match (null for any), the inclusive range of their length,
 * and flags. Options such as "not_engine" are set on it after it is made.
 */
public class StringParameter {
  private final String name;
  private final int id;
  private final Object declaringType;
  private final String defaultValue;
  private final String pattern;
  private final int minLength;
  private final int maxLength;
  private final int flags;
  private final Map<String, Object> properties = new LinkedHashMap<>();

  public StringParameter(final String name, final int id, final Object declaringType, final String defaultValue,
      final String pattern, final int minLength, final int maxLength, final int flags)
  {
    assert minLength <= maxLength;
    assert defaultValue == null || (defaultValue.length() >= minLength && defaultValue.length() <= maxLength);
    this.name = name;
    this.id = id;
    this.declaringType = declaringType;
    this.defaultValue = defaultValue;
    this.pattern = pattern;
    this.minLength = minLength;
    this.maxLength = maxLength;
    this.flags = flags;
  }

  public int getId()
  {
    return id;
  }

  public void setProperty(final String key, final Object value)
  {
    properties.put(key, value);
  }

  public void setOption(final String key, final Object value)
  {
    properties.put(key, value);
  }

  public void setAttribute(final String key, final Object value)
  {
    properties.put(key, value);
  }

  @Override
  public String toString()
  {
    return name + "#" + id + " [" + minLength + ", " + maxLength + "]" + (defaultValue == null ? "" : " = \"" + defaultValue + "\"")
        + (pattern == null ? "" : " ~ " + pattern) + " (" + flags + ", " + declaringType + ")" + (properties.isEmpty() ? "" : " " + properties);
  }
}
