package unnamed;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Describes an action of a model type: name, id, declaring type, the type of its result (the void
 * type for none), its parameters in call order, and the flag given last in its declaration (set
 * for the value updates that the engine streams). Options such as "not_engine" or
 * "implemented_on_engine" are set on it after it is made.
 */
public class ActionSetting
{
  private final String name;
  private final int id;
  private final Object declaringType;
  private final Object resultType;
  private final ActionParameter[] parameters;
  private final boolean flag;
  private final Map<String, Object> properties = new LinkedHashMap<>();

  public ActionSetting(final String name, final int id, final Object declaringType, final Object resultType,
      final ActionParameter[] parameters, final boolean flag)
  {
    assert parameters != null;
    this.name = name;
    this.id = id;
    this.declaringType = declaringType;
    this.resultType = resultType;
    this.parameters = parameters;
    this.flag = flag;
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

  public void putAttribute(final String key, final Object value)
  {
    properties.put(key, value);
  }

  public void setFlag(final String key, final Object value)
  {
    properties.put(key, value);
  }

  public void setParameter(final String key, final Object value)
  {
    properties.put(key, value);
  }

  public void collect(final String key, final Object value)
  {
    properties.put(key, value);
  }

  public String getName()
  {
    return name;
  }

  /** The id the declaring type runs the action under (its invokeNodeMethod case). */
  public int getId()
  {
    return id;
  }

  /** Whether the option of that name was set to true. */
  public boolean checkFlag(final String key)
  {
    return Boolean.TRUE.equals(properties.get(key));
  }

  @Override
  public String toString()
  {
    return name + "#" + id + Arrays.toString(parameters) + " -> " + resultType + (flag ? " (flagged" : " (") + ", "
        + declaringType + ")" + (properties.isEmpty() ? "" : " " + properties);
  }
}
