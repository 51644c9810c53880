package unnamed;

/**
 * The localized texts that describe a parameter or an enum value.
 */
public interface ParameterDescriptor extends ValueDescriptor
{
}
