package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * An event of the collaboration protocol; it returns itself as a message and names its descriptors.
 * The protocol's counterpart of Response.
 */
public interface ProtocolEvent
{
  EventType getEventType();

  EventBase copyEvent();

  Device2 getDeviceType();

  Context2 copyContext();

  PacketType getPacketType();

  Packet copyPacket();

  Group copyGroup();

  ObjectType getObjectType();
}
