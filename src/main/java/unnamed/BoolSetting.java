package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Describes a boolean property of a model type: name, id, declaring type, default (null for
 * none), flags, and options such as "not_engine".
 */
public class BoolSetting
{
	private final String name;
	private final int id;
	private final Object declaringType;
	private final Boolean defaultValue;
	private final int flags;
	private final Map<String, Object> options = new LinkedHashMap<>();

	public BoolSetting(final String name, final int id, final Object declaringType, final Boolean defaultValue,
		final int flags)
	{
		this.name = name;
		this.id = id;
		this.declaringType = declaringType;
		this.defaultValue = defaultValue;
		this.flags = flags;
	}

	public void setOption(final String key, final Object value)
	{
		options.put(key, value);
	}

	public void setAttribute(final String key, final Object value)
	{
		options.put(key, value);
	}

	@Override
	public String toString()
	{
		return name + "#" + id + (defaultValue == null ? "" : " = " + defaultValue) + " (" + flags + ", "
			+ declaringType + ")" + (options.isEmpty() ? "" : " " + options);
	}
}
