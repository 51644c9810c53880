/*
 * A byte-payload request whose target object is rebuilt by passing the stored bytes to the session
 * module's deserializer. fromBytes builds one from outside the class hierarchy: it sets the
 * message type, protocol version and data, then seals the object before returning it.
 */
package unnamed;

import com.drarovan.base.serial.SerializationException;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.protocol.InvalidRequestException;
import com.drarovan.ramona.protocol.ProtocolSession;

public class ObjectDataRequest extends ByteDataRequest
{
   public static ObjectDataRequest fromBytes( final int messageType, final int protocolVersion, final byte[] data )
   {
      final ObjectDataRequest outData = new ObjectDataRequest( );
      outData.initBytes( messageType, protocolVersion, data );
      outData.seal( );
      assert Asserts.isValid( outData.getStatus( ) );
      return outData;
   }


   protected ObjectDataRequest( )
   {
   }


   protected final void initBytes( final int messageType, final int protocolVersion, final byte[] data )
   {
      // messageType and protocolVersion become the start and end passed to updateRange, which also
      // calls notifyChanged.
      super.updateRange( messageType, protocolVersion );
      setData( data );
   }


   @Override
   protected Group resolveTarget( final ProtocolSession session ) throws InvalidRequestException
   {
      try
      {
         return session.getModule( ).deserialize( data, session.getSerializer( ) );
      }
      catch ( final SerializationException ex )
      {
         // A deserialization failure becomes an invalid request with the cause kept.
         throw new InvalidRequestException( "Could not deserialize object from data", ex );
      }
   }
}
