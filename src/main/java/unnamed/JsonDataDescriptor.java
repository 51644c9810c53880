/*
 * Describes the request kind that sets a pointer value from JSON text. It is one shared instance,
 * named set_pointer_value_from_JSON_data_change_request with message type 106 and a child of
 * SetPointerValueChangeRequest.INSTANCE, and it creates JsonObjectDataRequest objects. It adds one
 * string field, object_data, numbered 55. Its typed getField and setField read and write the
 * request's json member for that number and pass any other number to the superclass, while the
 * CoreContext-typed overrides cast their argument and forward to them.
 */
package unnamed;

import com.drarovan.ramona.core.CoreContext;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.protocol.CodeGenAssertions;

import java.util.List;

public class JsonDataDescriptor extends SetPointerValueChangeRequest
{
   public static final JsonDataDescriptor JSON_INSTANCE = new JsonDataDescriptor( );


   private JsonDataDescriptor( )
   {
      super( "set_pointer_value_from_JSON_data_change_request", 106 );
   }


   @Override
   public void writeHeader( )
   {
      // Links this descriptor under the generic set-pointer-value descriptor when the header is
      // written.
      setParentDescriptor( SetPointerValueChangeRequest.INSTANCE );
   }


   @Override
   protected void collectFields( final List rfields )
   {
      // Inherited fields are collected first, so object_data follows them in rfields.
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
      return JsonObjectDataRequest.class;
   }


   protected JsonObjectDataRequest newRequest( )
   {
      return new JsonObjectDataRequest( );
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


   public StringFieldDescriptor getObjectDataField( )
   {
      // Built on the first call and cached in a static field for later calls.
      if ( objectDataField == null )
         objectDataField = new StringFieldDescriptor( "object_data", 55, JSON_INSTANCE, null, null, 0, Integer.MAX_VALUE, 264 );


      assert CodeGenAssertions.isCodeGenAvailable( objectDataField != null );
      return objectDataField;
   }


   protected void setField( final JsonObjectDataRequest target, final int field, final String value )
   {
      assert CodeGenAssertions.isCodeGenAvailable( target != null );
      assert CodeGenAssertions.isCodeGenAvailable( field != 0 );
      switch ( field )
      {
         case 55:
            // Assigned directly because JsonDataRequest has no setter for json.
            target.json = value;
            break;
         default:
            // Field numbers other than 55 fall through to the inherited setter.
            super.setFieldValue( target, field, value );
      }
   }


   public String getField( final JsonObjectDataRequest source, final int field )
   {
      assert CodeGenAssertions.isCodeGenAvailable( source != null );
      assert CodeGenAssertions.isCodeGenAvailable( field != 0 );
      switch ( field )
      {
         case 55:
            return source.getJson( );
      }
      // Any number other than 55 is answered by the inherited getter.
      return super.getStringValue( source, field );
   }


   @Override
   protected void setFieldValue( final CoreContext target, final int field, final String value )
   {
      // The cast requires a JsonObjectDataRequest; any other CoreContext throws
      // ClassCastException, and the same holds for getStringValue.
      setField( ( JsonObjectDataRequest ) target, field, value );
   }


   @Override
   public String getStringValue( final CoreContext source, final int field )
   {
      return getField( ( JsonObjectDataRequest ) source, field );
   }


   @Override
   protected Group createRequest( )
   {
      // Each call returns a new request whose json is still the empty string.
      return newRequest( );
   }



   private static StringFieldDescriptor objectDataField = null;
}
