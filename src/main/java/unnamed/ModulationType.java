package unnamed;

/**
 * How a modulation acts on its target.
 */
public enum ModulationType
{
  /** The source's value is added to the target's. */
  ADD,
  /** The target's value is scaled by the source's. */
  MULTIPLY
}
