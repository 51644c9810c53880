package unnamed;

import java.util.EventObject;

/**
 * Sent to listeners when its source has deleted.
 */
public class DeletedEvent extends EventObject
{
  public DeletedEvent(final Object source)
  {
    super(source);
  }
}
