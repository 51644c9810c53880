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
  TEMPO
}
