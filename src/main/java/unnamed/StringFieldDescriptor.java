package unnamed;

/**
 * A string field of a protocol message; described as any string property is.
 */
public class StringFieldDescriptor extends StringParameter
{
  public StringFieldDescriptor(final String name, final int id, final Object declaringType, final String defaultValue,
      final String pattern, final int minLength, final int maxLength, final int flags)
  {
    super(name, id, declaringType, defaultValue, pattern, minLength, maxLength, flags);
  }
}
