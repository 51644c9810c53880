package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.protocol.InvalidRequestException;

/**
 * A protocol response seen as a message: a group of the document model that is also a context and
 * a packet of the protocol. A response writes its fields to the protocol.
 */
public abstract class ResponseBase extends Group implements Packet, Context2
{
  private final int id = NEXT_ID.incrementAndGet();

  /** The id of the packet. */
  public int getId()
  {
    return id;
  }

  /** Sets up a new response with the group's defaults, before its fields are set. */
  protected void initResponse()
  {
    initialize();
  }

  /** Writes the fields of the response. */
  public abstract void write(Writer writer) throws InvalidRequestException;
}
