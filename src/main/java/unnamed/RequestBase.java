/*
 * Routes the view getters to one of two hooks. Descriptor-typed ones (getDefaultType, getKind,
 * getPrimitive, getDescriptor, getValue) go to getMeta. Object-typed ones (getPlain, getCore,
 * getPlainType, getSerialized, getHandler, clone) go to getOneToOne. getMeta throws here, so a
 * subclass must override it before any descriptor-typed getter can be used.
 */
package unnamed;

import com.drarovan.ramona.core.CoreContext;
import com.drarovan.ramona.core.Group;

public abstract class RequestBase extends PlainRequest implements PointerValueRequest
{
   protected RequestBase( )
   {
   }


   /**
    * Final and empty, so calling it, as updateRange does, has no effect.
    */
   protected final void notifyChanged( )
   {
      // Nothing to do
   }


   public abstract OneToOneRequest getOneToOne( );


   // Special descriptor implementation
   public SetPointerValueChangeRequest getMeta( )
   {
      // Thrown for any subclass that does not supply its own descriptor.
      throw new IllegalStateException( );
   }


   @Override
   public PlainRequest getPlain( )
   {
      return getOneToOne( );
   }


   @Override
   public RequestDescriptor getDefaultType( )
   {
      return getMeta( );
   }


   @Override
   public TextContext getKind( )
   {
      return getMeta( );
   }


   @Override
   public CoreContext getCore( )
   {
      return getOneToOne( );
   }


   @Override
   public PrimitiveType getPrimitive( )
   {
      return getMeta( );
   }


   @Override
   public PlainType getPlainType( )
   {
      return getOneToOne( );
   }


   @Override
   public DescriptorType getDescriptor( )
   {
      return getMeta( );
   }


   @Override
   public SerializedType getSerialized( )
   {
      return getOneToOne( );
   }


   @Override
   public Group getHandler( )
   {
      return getOneToOne( );
   }


   @Override
   public ValueContext getValue( )
   {
      return getMeta( );
   }


   @Override
   public Object clone( )
   {
      // Returns whatever getOneToOne gives rather than a copy made by Object.clone.
      return getOneToOne( );
   }
}
