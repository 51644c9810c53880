package unnamed;

import com.drarovan.base.serial.KeyToken;

/**
 * A node of a serialized document that stands under a property key.
 */
public abstract class SerialKeyNode
{
  private final KeyToken keyToken;

  protected SerialKeyNode(final KeyToken keyToken)
  {
    this.keyToken = keyToken;
  }

  /** The key of the property the node stands under. */
  public KeyToken getKeyToken()
  {
    return keyToken;
  }
}
