/*
 * Base descriptor for set-pointer-value requests. The shared INSTANCE is registered under
 * set_pointer_value_change_request with message type 83 and sits under RequestDescriptor.BASE. The
 * protected constructor lets subclasses register their own name and type.
 */
package unnamed;

import java.util.List;

public class SetPointerValueChangeRequest extends RequestDescriptor
{
   public static final SetPointerValueChangeRequest INSTANCE = new SetPointerValueChangeRequest( );


   private SetPointerValueChangeRequest( )
   {
      super( "set_pointer_value_change_request", 83 );
   }


   protected SetPointerValueChangeRequest( final String name, final int messageType )
   {
      super( name, messageType );
   }


   @Override
   public void writeHeader( )
   {
      // Places this descriptor directly under the base request descriptor.
      setParentDescriptor( RequestDescriptor.BASE );
   }


   @Override
   protected void collectFields( final List rfields )
   {
      super.collectFields( rfields );
   }


   @Override
   public void flush( )
   {
      super.flush( );
   }


   @Override
   public Class getRequestClass( )
   {
      return OneToOneRequest.class;
   }


   @Override
   public String getGroupName( )
   {
      return "requests";
   }
}
