package unnamed;

/**
 * Describes an enum property of a model type; see EnumParameter.
 */
public class EnumParam extends EnumParameter
{
	public EnumParam(final String name, final int id, final Object declaringType, final EnumSetting2 enumType,
		final Object defaultValue, final int flags)
	{
		super(name, id, declaringType, enumType, defaultValue, flags);
	}
}
