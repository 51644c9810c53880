package unnamed;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

/**
 * Base of the generated model objects: a group that can check its own invariants and be cloned.
 */
public abstract class ModelObject extends Group
{
  protected ModelObject()
  {
  }

  /**
   * Checks the rules this object's state must keep; a disposed object breaks them all.
   */
  public void checkInvariants() throws InvariantFailedException
  {
    if (isDisposed()) {
      throw new InvariantFailedException("Object is disposed: " + this);
    }
  }

  @Override
  public Object clone()
  {
    try {
      return super.clone();
    } catch (final CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }
  }
}
