package unnamed;

/**
 * How the parameters a copied clip automates are bound to the target track.
 */
public enum ParameterRebinding
{
  /** Each parameter is bound to the target track's parameter at the same place. */
  DEFAULT
}
