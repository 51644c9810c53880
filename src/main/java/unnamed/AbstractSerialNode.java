/*
 * Abstract base whose only job is to pass a key token to SerialKeyNode.
 */
package unnamed;

public abstract class AbstractSerialNode extends SerialKeyNode
{
  public AbstractSerialNode(final com.drarovan.base.serial.KeyToken keyToken)
  {
    super(keyToken);
  }
}
