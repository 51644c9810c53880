package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * A message of the protocol, with the views of it that the protocol uses: its type under each of
 * the type's classes, and a copy of it under each of its own.
 */
public interface Message
{
  MessageType getMessageType();

  MessageBase copyMessage();

  Device2 getDeviceType();

  Context2 copyContext();

  Group copyGroup();

  ObjectType getObjectType();
}
