/*
 * Holds JSON text for a set-pointer-value request. Descriptor-typed queries return
 * JsonDataDescriptor.JSON_INSTANCE. Request-typed queries, clone included, return asJsonObject(),
 * which is whatever that descriptor's copy gives back for this object.
 */
package unnamed;

import com.drarovan.ramona.core.CoreContext;
import com.drarovan.ramona.core.Group;

public abstract class JsonDataRequest extends OneToOneRequest implements PointerValueJsonRequest
{
   protected JsonDataRequest( )
   {
   }


   public JsonObjectDataRequest asJsonObject( )
   {
      // Casting this limits the call to JsonObjectDataRequest instances; any other subclass throws
      // ClassCastException.
      return ( JsonObjectDataRequest ) JsonDataDescriptor.JSON_INSTANCE.copy( ( JsonObjectDataRequest ) this );
   }


   public JsonDataDescriptor getJsonDescriptor( )
   {
      return JsonDataDescriptor.JSON_INSTANCE;
   }


   public String getJson( )
   {
      return json;
   }


   @Override
   public SetPointerValueChangeRequest getMeta( )
   {
      return getJsonDescriptor( );
   }


   @Override
   public OneToOneRequest getOneToOne( )
   {
      return asJsonObject( );
   }


   @Override
   public TextContext getKind( )
   {
      return getJsonDescriptor( );
   }


   @Override
   public CoreContext getCore( )
   {
      return asJsonObject( );
   }


   @Override
   public RequestDescriptor getDefaultType( )
   {
      return getJsonDescriptor( );
   }


   @Override
   public PlainRequest getPlain( )
   {
      return asJsonObject( );
   }


   @Override
   public PrimitiveType getPrimitive( )
   {
      return getJsonDescriptor( );
   }


   @Override
   public PlainType getPlainType( )
   {
      return asJsonObject( );
   }


   @Override
   public DescriptorType getDescriptor( )
   {
      return getJsonDescriptor( );
   }


   @Override
   public SerializedType getSerialized( )
   {
      return asJsonObject( );
   }


   @Override
   public Group getHandler( )
   {
      return asJsonObject( );
   }


   @Override
   public ValueContext getValue( )
   {
      return getJsonDescriptor( );
   }


   @Override
   public Object clone( )
   {
      // clone returns the descriptor's copy rather than using Object.clone.
      return asJsonObject( );
   }



   /**
    * Starts empty rather than null. JsonDataDescriptor.setField writes it directly for field 55.
    */
   protected String json = "";
}
