package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * A response of the collaboration protocol; it returns itself as a message and names its descriptors.
 */
public interface Response
{
  ResponseType getResponseType();

  ResponseBase copyResponse();

  Device2 getDeviceType();

  Context2 copyContext();

  PacketType getPacketType();

  Packet copyPacket();

  Group copyGroup();

  ObjectType getObjectType();
}
