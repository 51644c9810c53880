/*
 * Base for component objects whose type getters all return the one shared RamonaComponentType
 * instance. Its copy methods, clone included, all return a copy made by that type. A subclass must
 * also be a RamonaComponentObject, because toDescriptor casts this to one before copying.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

public abstract class RamonaComponentBase extends RamonaObject implements RamonaComponentApi
{
   protected RamonaComponentBase()
   {
   }

   // delegated methods

   public RamonaComponentObject toDescriptor()
   {
      // The copy is cast back to RamonaComponentObject, so the shared type's copy must return one.
      return (RamonaComponentObject)RamonaComponentType.INSTANCE.copy( (Context2)(RamonaComponentObject)this );
   }

   public RamonaComponentType getSharedInstance()
   {
      return RamonaComponentType.INSTANCE;
   }

   /**
    * Does nothing, and being final it can't be given defaults by subclasses.
    */
   protected final void setupDefaults()
   {
   }

   /*
     Overriding methods to satisfy the interfaces.
   */
   @Override
   public ObjectType getObjectType()
   {
      return getSharedInstance();
   }

   @Override
   public RamonaObject copyObject()
   {
      return toDescriptor();
   }

   @Override
   public Device2 getComponentType()
   {
      return getSharedInstance();
   }

   @Override
   public Context2 copyContext()
   {
      return toDescriptor();
   }

   @Override
   public ElementType getElementType()
   {
      return getSharedInstance();
   }

   @Override
   public RamonaElement copyElement()
   {
      return toDescriptor();
   }

   @Override
   public Group copyGroup()
   {
      return toDescriptor();
   }

   @Override
   public Clip2 getNodeType()
   {
      return getSharedInstance();
   }

   @Override
   public Object clone()
   {
      return toDescriptor();
   }
}
