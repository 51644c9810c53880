package unnamed;

/**
 * The views a delegating handle answers: its descriptor and instance, seen at each level of its
 * chain.
 */
public interface HandleContract {

   DescriptorType getDescriptor();

   HandleBase getView();

   TypeDescriptor getTextContext();

   /** The instance as an object instance of the core model. */
   Object getContext();

   Definition getDefinition();

   LayoutState getLayoutState();

   PrototypeOptions getPrototypeOptions();

   HandleView getHandle();

   PrototypeHandle getPrototypeHandle();

   CacheView getCache();

   /** The instance as an object group of the core model. */
   Object asGroup();

   ObjectDescriptor getObjectDescriptor();
}
