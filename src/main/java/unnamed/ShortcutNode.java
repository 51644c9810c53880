package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A shortcut mapping of a controller.
 */
public class ShortcutNode extends Group
{
  public ShortcutNode()
  {
  }
}
