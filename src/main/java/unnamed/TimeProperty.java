package unnamed;

/**
 * A time property of a model type, described as any double property is.
 */
public class TimeProperty extends DoubleSetting
{
  public TimeProperty(final String name, final int id, final Object declaringType, final Double defaultValue,
      final int flags, final Double min, final Double max)
  {
    super(name, id, declaringType, defaultValue, flags, min, max);
  }
}
