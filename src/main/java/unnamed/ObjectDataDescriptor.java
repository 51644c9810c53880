/*
 * Describes the request kind that sets a pointer value from raw bytes. It is one shared instance,
 * named set_pointer_value_from_data_change_request with message type 62 and a child of
 * SetPointerValueChangeRequest.INSTANCE, and it creates ObjectDataRequest objects. It adds one
 * bytes field, object_data, numbered 55, which is read and written straight on the request's data
 * member. Other field numbers go to the superclass, and the CoreContext-typed overrides cast their
 * argument and forward to the typed getField and setField.
 */
package unnamed;

import com.drarovan.ramona.core.CoreContext;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.protocol.CodeGenAssertions;

import java.util.List;

public class ObjectDataDescriptor extends SetPointerValueChangeRequest
{
   public static final ObjectDataDescriptor DATA_INSTANCE = new ObjectDataDescriptor( );


   private ObjectDataDescriptor( )
   {
      super( "set_pointer_value_from_data_change_request", 62 );
   }


   @Override
   public void writeHeader( )
   {
      // Links this descriptor under the generic set-pointer-value descriptor.
      setParentDescriptor( SetPointerValueChangeRequest.INSTANCE );
   }


   @Override
   protected void collectFields( final List rfields )
   {
      // Inherited fields first, then object_data.
      super.collectFields( rfields );

      addField( getObjectDataField( ), rfields );
   }


   @Override
   public void flush( )
   {
      super.flush( );
   }


   @Override
   public Class getRequestClass( )
   {
      return ObjectDataRequest.class;
   }


   protected ObjectDataRequest newRequest( )
   {
      return new ObjectDataRequest( );
   }


   @Override
   public boolean isAbstractType( )
   {
      return false;
   }


   @Override
   public String getGroupName( )
   {
      return "requests";
   }


   public BytesFieldDescriptor getObjectDataField( )
   {
      // Built on the first call and cached in a static field.
      if ( objectDataField == null )
         objectDataField = new BytesFieldDescriptor( "object_data", 55, DATA_INSTANCE, 264 );


      assert CodeGenAssertions.isCodeGenAvailable( objectDataField != null );
      return objectDataField;
   }


   protected void setField( final ObjectDataRequest target, final int field, final byte[] value )
   {
      assert CodeGenAssertions.isCodeGenAvailable( target != null );
      assert CodeGenAssertions.isCodeGenAvailable( field != 0 );
      switch ( field )
      {
         case 55:
            // Assigned directly, bypassing setData; the array reference is stored as given.
            target.data = value;
            break;
         default:
            super.setFieldValue( target, field, value );
      }
   }


   public byte[] getField( final ObjectDataRequest source, final int field )
   {
      assert CodeGenAssertions.isCodeGenAvailable( source != null );
      assert CodeGenAssertions.isCodeGenAvailable( field != 0 );
      switch ( field )
      {
         case 55:
            return source.getData( );
      }
      // Unknown numbers are looked up by the inherited getter.
      return super.getBytesValue( source, field );
   }


   @Override
   protected void setFieldValue( final CoreContext target, final int field, final byte[] value )
   {
      // The cast requires an ObjectDataRequest; any other CoreContext throws ClassCastException,
      // and the same holds for getBytesValue.
      setField( ( ObjectDataRequest ) target, field, value );
   }


   @Override
   public byte[] getBytesValue( final CoreContext source, final int field )
   {
      return getField( ( ObjectDataRequest ) source, field );
   }


   @Override
   protected Group createRequest( )
   {
      // Each call returns a new ObjectDataRequest whose data is still null.
      return newRequest( );
   }



   private static BytesFieldDescriptor objectDataField = null;
}
