package unnamed;

/**
 * A string setting of a device, described as any string property is.
 */
public class ParameterStringDevice extends StringParameter
{
  public ParameterStringDevice(final String name, final int id, final Object declaringType, final String defaultValue,
      final String pattern, final int minLength, final int maxLength, final int flags)
  {
    super(name, id, declaringType, defaultValue, pattern, minLength, maxLength, flags);
  }
}
