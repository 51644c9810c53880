package unnamed;

import java.util.EventObject;

/**
 * Sent to listeners when its source has changed.
 */
public class ChangedEvent extends EventObject
{
  public ChangedEvent(final Object source)
  {
    super(source);
  }
}
