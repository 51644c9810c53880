package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A value holding an array of floats, created by a float array port.
 */
public class FloatArrayValue extends Group
{
  public FloatArrayValue()
  {
  }
}
