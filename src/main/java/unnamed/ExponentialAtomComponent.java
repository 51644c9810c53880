package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * The component of an exponential atom.
 */
public class ExponentialAtomComponent extends Group
{
  /** A new exponential atom component. */
  public static ExponentialAtomComponent create()
  {
    return new ExponentialAtomComponent();
  }

  public ExponentialAtomComponent()
  {
  }
}
