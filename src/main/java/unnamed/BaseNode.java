package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * Base of the node classes of the model.
 */
public abstract class BaseNode extends AbstractTimelineBase
{
  protected BaseNode()
  {
  }

  /** Brings the node's derived state up to date; a plain node derives nothing. */
  protected void update()
  {
  }
}
