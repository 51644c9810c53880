package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Describes an enum property of a model type: name, id, declaring type, the enum its values come
 * from, default (null for none) and flags.
 */
public class EnumParameter
{
	private final String name;
	private final int id;
	private final Object declaringType;
	private final EnumSetting2 enumType;
	private final Object defaultValue;
	private final int flags;
	private final Map<String, Object> options = new LinkedHashMap<>();
	private final java.util.List<com.drarovan.ramona.core.Group> targets = new java.util.ArrayList<>();
	private Object value;

	public EnumParameter(final String name, final int id, final Object declaringType, final EnumSetting2 enumType,
		final Object defaultValue, final int flags)
	{
		this.name = name;
		this.id = id;
		this.declaringType = declaringType;
		this.enumType = enumType;
		this.defaultValue = defaultValue;
		this.flags = flags;
	}

	/**
	 * An enum property of the type that takes the given values, read and written through source.
	 */
	public static EnumParameter create(final Object declaringType, final Object[] values, final Object source)
	{
		final EnumParameter p = new EnumParameter(null, 0, declaringType, null, values.length > 0 ? values[0] : null, 0);
		p.setOption("values", values);
		p.setOption("source", source);
		return p;
	}

	/** The groups whose value the "source" option (an ObjectStore) loads and stores. */
	public void setTargets(final java.util.Collection<? extends com.drarovan.ramona.core.Group> groups)
	{
		targets.clear();
		targets.addAll(groups);
		refresh();
	}

	/** Reads the value the targets share, or null when they differ. */
	public void refresh()
	{
		final ObjectStore source = (ObjectStore) getOption("source");
		Object common = null;
		for (int i = 0; i < targets.size(); i++) {
			final Object v = source.load(targets.get(i));
			if (i == 0) {
				common = v;
			} else if (!java.util.Objects.equals(common, v)) {
				common = null;
				break;
			}
		}
		value = common;
	}

	public Object getValue()
	{
		return value;
	}

	/** Stores the value in every target. */
	public void setValue(final Object newValue)
	{
		final ObjectStore source = (ObjectStore) getOption("source");
		for (final com.drarovan.ramona.core.Group target : targets) {
			source.store(target, newValue);
		}
		refresh();
	}

	public String getName()
	{
		return name;
	}

	public int getId()
	{
		return id;
	}

	public Object getDeclaringType()
	{
		return declaringType;
	}

	public EnumSetting2 getEnumType()
	{
		return enumType;
	}

	public Object getDefaultValue()
	{
		return defaultValue;
	}

	public int getFlags()
	{
		return flags;
	}

	public void setOption(final String key, final Object value)
	{
		options.put(key, value);
	}

	public void setProperty(final String key, final Object value)
	{
		setOption(key, value);
	}

	public Object getOption(final String key)
	{
		return options.get(key);
	}

	@Override
	public String toString()
	{
		return name + "#" + id + (defaultValue == null ? "" : " = " + defaultValue) + " (" + flags + ", "
			+ declaringType + ")" + (options.isEmpty() ? "" : " " + options);
	}
}
