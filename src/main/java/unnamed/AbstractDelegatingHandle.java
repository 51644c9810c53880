/*
 * Maps each handle, layout, cache and group accessor onto one of two sources. Definition-side
 * accessors return the HandleDescriptor.INSTANCE singleton; instance-side ones return this object
 * passed through that descriptor's checkInstance.
 */
package unnamed;

public abstract class AbstractDelegatingHandle implements HandleBase, HandleContract {
   protected AbstractDelegatingHandle() {
   }

   protected final void markInitialized() {
   }

   public HandleInstance getInstanceView() {
      // The cast to HandleInstance happens before the check, so a subclass lacking that type fails
      // with ClassCastException.
      return (HandleInstance)HandleDescriptor.INSTANCE.checkInstance((com.drarovan.ramona.core.ObjectInstance)((HandleInstance)this));
   }

   public HandleDescriptor getPrototype() {
      return HandleDescriptor.INSTANCE;
   }

   @Override
   public DescriptorType getDescriptor() {
      return this.getPrototype();
   }

   @Override
   public HandleBase getView() {
      return this.getInstanceView();
   }

   @Override
   public TypeDescriptor getTextContext() {
      return this.getPrototype();
   }

   @Override
   public com.drarovan.ramona.core.ObjectInstance getContext() {
      return this.getInstanceView();
   }

   @Override
   public Definition getDefinition() {
      return this.getPrototype();
   }

   @Override
   public LayoutState getLayoutState() {
      return this.getInstanceView();
   }

   @Override
   public PrototypeOptions getPrototypeOptions() {
      return this.getPrototype();
   }

   @Override
   public HandleView getHandle() {
      return this.getInstanceView();
   }

   @Override
   public PrototypeHandle getPrototypeHandle() {
      return this.getPrototype();
   }

   @Override
   public CacheView getCache() {
      return this.getInstanceView();
   }

   @Override
   public com.drarovan.ramona.core.ObjectGroup asGroup() {
      return this.getInstanceView();
   }

   @Override
   public ObjectDescriptor getObjectDescriptor() {
      return this.getPrototype();
   }

   /**
    * Yields the checked view of this object itself; no copy is made.
    */
   @Override
   public Object clone() {
      return this.getInstanceView();
   }
}
