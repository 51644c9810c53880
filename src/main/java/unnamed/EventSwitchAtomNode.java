package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * The node of an event switch atom.
 */
public class EventSwitchAtomNode extends Group
{
  private static EventSwitchAtomNode defaultInstance;

  public EventSwitchAtomNode()
  {
  }

  /** The node shared by all event switch atoms as their default (and port view), made on first use. */
  public static synchronized EventSwitchAtomNode defaultInstance()
  {
    if (defaultInstance == null)
      defaultInstance = new EventSwitchAtomNode();
    return defaultInstance;
  }
}
