/*
 * Ties a view node to the singleton ViewFactory. Descriptor, spec and type queries return the
 * factory, while node, context and model queries return asViewObject, the factory's cast of this
 * instance, further cast to the type each caller expects.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.ModelNode;

public abstract class AbstractViewBase
   extends ViewNode
   implements ViewHolder
{
   /**
    * getDescriptor and getSpec both cast the same factory to different types.
    */
   @Override
   public ViewDescriptor getDescriptor()
   {
      return (ViewDescriptor)getFactory();
   }
   
   @Override
   public ViewNode getNode()
   {
      return (ViewNode)asViewObject();
   }
   
   @Override
   public InspectorPropertyType getSpec()
   {
      return (InspectorPropertyType)getFactory();
   }
   
   @Override
   public ViewCoreNode getCoreNode()
   {
      return (ViewCoreNode)asViewObject();
   }
   
   /**
    * Every object-view accessor here, and clone, goes through this cast.
    */
   public ViewObject asViewObject()
   {
      return (ViewObject)ViewFactory.INSTANCE.cast((Context2)(ViewObject)this);
   }
   
   public ViewFactory getFactory()
   {
      return ViewFactory.INSTANCE;
   }
   
   @Override
   public ObjectDescriptor getObjectDescriptor()
   {
      return getFactory();
   }
   
   @Override
   public Context2 asContext()
   {
      return asViewObject();
   }
   
   @Override
   public ModelNode asModelNode()
   {
      return asViewObject();
   }
   
   @Override
   public TypeDescriptor getTypeDescriptor()
   {
      return getFactory();
   }
   
   @Override
   public Object clone()
   {
      return asViewObject();
   }
   
   protected AbstractViewBase()
   {
   }
}
