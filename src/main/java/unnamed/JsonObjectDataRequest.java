/*
 * Resolves the target of a JSON set-pointer-value request. It parses the stored json text with the
 * strict JSON format and hands the resulting document, with the session's serializer, to the
 * session module's deserialize.
 */
package unnamed;

import com.drarovan.base.serial.Document2;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.serial.json.JsonSerialFormat;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.protocol.InvalidRequestException;
import com.drarovan.ramona.protocol.ProtocolSession;

import java.io.IOException;
import java.io.StringReader;

public class JsonObjectDataRequest extends JsonDataRequest
{
   protected JsonObjectDataRequest( )
   {
   }


   @Override
   protected Group resolveTarget( final ProtocolSession session ) throws InvalidRequestException
   {
      try
      {
         final JsonSerialFormat strictFormat = JsonSerialFormat.getStrictFormat( );
         final Document2 dataDoc = strictFormat.read( new StringReader( json ) );
         return session.getModule( ).deserialize( dataDoc, session.getSerializer( ) );
      }
      catch ( final SerializationException ex )
      {
         // Malformed or undeserializable text is reported as an invalid request, with the cause
         // kept.
         throw new InvalidRequestException( "Could not deserialize object from data", ex );
      }
      catch ( final IOException ex )
      {
         // The input is an in-memory StringReader, so an IOException is not expected here and is
         // rethrown unchecked.
         throw new IllegalStateException( ex );
      }
   }
}
