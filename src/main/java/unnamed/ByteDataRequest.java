/*
 * Holds a byte payload for a set-pointer-value request. Descriptor-typed queries (getMeta,
 * getKind, getDefaultType, getPrimitive, getDescriptor, getValue) return the shared
 * ObjectDataDescriptor.DATA_INSTANCE. Request-typed queries, clone included, return asObject(),
 * which is whatever that descriptor's copy gives back for this object.
 */
package unnamed;

import com.drarovan.ramona.core.CoreContext;
import com.drarovan.ramona.core.Group;

public abstract class ByteDataRequest extends OneToOneRequest implements PointerValueDataRequest
{
   protected ByteDataRequest( )
   {
   }


   /**
    * Stores the array reference itself, so later edits by the caller to the same array are seen
    * through getData.
    */
   protected final void setData( final byte[] data )
   {
      this.data = data;
   }


   public ObjectDataRequest asObject( )
   {
      // The cast means only an ObjectDataRequest can use this; any other subclass fails with
      // ClassCastException.
      return ( ObjectDataRequest ) ObjectDataDescriptor.DATA_INSTANCE.copy( ( ObjectDataRequest ) this );
   }


   public ObjectDataDescriptor getDataDescriptor( )
   {
      return ObjectDataDescriptor.DATA_INSTANCE;
   }


   public byte[] getData( )
   {
      return data;
   }


   @Override
   public SetPointerValueChangeRequest getMeta( )
   {
      return getDataDescriptor( );
   }


   @Override
   public OneToOneRequest getOneToOne( )
   {
      return asObject( );
   }


   @Override
   public TextContext getKind( )
   {
      return getDataDescriptor( );
   }


   @Override
   public CoreContext getCore( )
   {
      return asObject( );
   }


   @Override
   public RequestDescriptor getDefaultType( )
   {
      return getDataDescriptor( );
   }


   @Override
   public PlainRequest getPlain( )
   {
      return asObject( );
   }


   @Override
   public PrimitiveType getPrimitive( )
   {
      return getDataDescriptor( );
   }


   @Override
   public PlainType getPlainType( )
   {
      return asObject( );
   }


   @Override
   public DescriptorType getDescriptor( )
   {
      return getDataDescriptor( );
   }


   @Override
   public SerializedType getSerialized( )
   {
      return asObject( );
   }


   @Override
   public Group getHandler( )
   {
      return asObject( );
   }


   @Override
   public ValueContext getValue( )
   {
      return getDataDescriptor( );
   }


   @Override
   public Object clone( )
   {
      return asObject( );
   }



   /**
    * Stays null until setData or the descriptor's field 55 setter runs, so getData can return
    * null.
    */
   protected byte[] data = null;
}
