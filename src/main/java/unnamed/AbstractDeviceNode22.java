/*
 * Base component whose accessors each return one of two views: the shared ComponentType singleton
 * for type-level forms, or this component wrapped by that singleton as a DeviceComponentNode for
 * instance-level forms. onInit is an empty final step, so subclasses cannot hook it.
 */
package unnamed;

public abstract class AbstractDeviceNode22
   extends ComponentBase
   implements NodeOwner, ComponentNodeForms {

   protected AbstractDeviceNode22() {
   }

   protected final void onInit() {
   }

   public DeviceComponentNode getDeviceNode() {
      // Casts this to Context2 and lets the type wrap it; the cast fails at run time for a
      // subclass that is not a Context2.
      return (DeviceComponentNode) ComponentType.INSTANCE.wrap((com.drarovan.ramona.core.Context2) this);
   }


   public ComponentType getType() {
      return ComponentType.INSTANCE;
   }

   @Override
   public DetectorBase asDetectorBase() {
      return getType();
   }


   @Override
   public ComponentBase asBaseComponent() {
      return getDeviceNode();
   }


   @Override
   public Device2 asDevice2() {
      return getType();
   }


   @Override
   public com.drarovan.ramona.core.Context2 asContext2() {
      return getDeviceNode();
   }


   @Override
   public ContextAlt getHost() {
      return getType();
   }


   @Override
   public DeviceComponentNode getFactoryNode() {
      return getDeviceNode();
   }


   @Override
   public TextContext asTypeContext() {
      return getType();
   }


   @Override
   public DeviceComponentNode asBaseHandle() {
      return getDeviceNode();
   }


   @Override
   public ParameterInfo asParameterInfo() {
      return getDeviceNode();
   }


   @Override
   public com.drarovan.ramona.core.Group asGroup() {
      return getDeviceNode();
   }


   @Override
   public Track4 asTrack4() {
      return getType();
   }


   @Override
   public Clip2 asClip2() {
      return getType();
   }


   @Override
   public Object clone() {
      // Returns the wrapped node, as getDeviceNode does, rather than a copy of any field.
      return getDeviceNode();
   }
}
