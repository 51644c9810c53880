/*
 * Applies a request to a one-to-one property. handleRequest gets the target object from the
 * subclass's resolveTarget and stores it into the given property of requestHandler.
 */
package unnamed;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.protocol.InvalidRequestException;
import com.drarovan.ramona.protocol.ProtocolSession;

public abstract class OneToOneRequest extends RequestBase
{
   protected OneToOneRequest( )
   {
   }


   /**
    * Forwards to setRange and then calls notifyChanged, which RequestBase defines as a no-op.
    */
   protected final void updateRange( final int start, final int end )
   {
      super.setRange( start, end );

      notifyChanged( );
   }


   @Override
   protected final void handleRequest( final ProtocolSession session, final FieldHandle field,
      final Group requestHandler ) throws InvalidRequestException
   {
      try
      {
         final PropertyHandle handle = ( PropertyHandle ) field;
         final Group target = resolveTarget( session );
         // On a closed session the value is forced instead of being set through setValue.
         if ( session.isClosed( ) )
            handle.forceValue( requestHandler, target );
         else
            handle.setValue( requestHandler, target );
      }
      catch ( final ClassCastException ex )
      {
         // Any ClassCastException raised in the try block, not only the one from the
         // PropertyHandle cast, is reported this way.
         throw new InvalidRequestException( "Expected 1-1 relationship", ex );
      }
   }


   protected abstract Group resolveTarget( final ProtocolSession session ) throws InvalidRequestException;
}
