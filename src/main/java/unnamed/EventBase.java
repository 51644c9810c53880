package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * A protocol event seen as a message: a group of the document model that is also a context and a
 * packet of the protocol. An event is applied to the objects of the side that receives it.
 */
public abstract class EventBase extends Group implements Packet, Context2
{
  private final int id = NEXT_ID.incrementAndGet();

  /** The id of the packet. */
  public int getId()
  {
    return id;
  }

  /** Sets up a new event with the group's defaults, before its fields are set. */
  protected void initEvent()
  {
    initialize();
  }

  /** Applies the event to the objects the reader holds. */
  public abstract void apply(Reader reader);
}
