package unnamed;

/**
 * Makes option parameters: parameters whose value is one of a set of labelled choices. Labels may
 * be null, for an option whose choices are named in the parameter's name.
 */
public final class OptionFactory
{
  private OptionFactory()
  {
  }

  public static ParameterFactory create(final String name, final OptionLabels labels)
  {
    return ParameterFactory.create(name, (Object) (labels != null ? labels : OptionLabels.of()));
  }
}
