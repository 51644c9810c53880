package unnamed;

/**
 * The unit a parameter value is given in.
 */
public enum ValueUnit
{
  NONE,
  PERCENT,
  SECONDS,
  HERTZ,
  TEMPO;

  /** The unit a level parameter shows this unit's values in. */
  public NumericUnit toNumericUnit()
  {
    return this == TEMPO ? NumericUnit.BPM : NumericUnit.valueOf(name());
  }
}
