package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A creator column of a browser filter.
 */
public class CreatorFilterNode extends Group
{
  public CreatorFilterNode()
  {
  }
}
