package unnamed;

/**
 * Container built in two phases: init, then finishInit.
 */
public class ParameterContainer2 extends ContainerBase
{
   public static ParameterContainer2 create()
   {
      ParameterContainer2 parameterContainer = new ParameterContainer2();
      parameterContainer.init();
      parameterContainer.finishInit();
      assert FloatCore.isCodeGenEnabled( parameterContainer.isInitialized() );
      return parameterContainer;
   }

   protected final void init()
   {
      super.initContainer();
      initContainerFields();
   }

   protected ParameterContainer2()
   {
   }

   /** Sets the point at the locator, in the mode, on the item of every child that references one. */
   @Override
   protected void applyPointValue(final Locator locator, final PresetCollection mode, final double x, final double y)
   {
      for (final OwnerReference reference : childReferences()) {
         final ReferencedItem item = reference.lookup(locator, mode, false);
         if (item != null) {
            item.setPoint(x, y, null);
         }
      }
   }

   /**
    * Makes the item at the locator, in the mode, in every child that references one, and takes back
    * a removal mark its owner had set on it.
    */
   @Override
   protected void applyInsert(final Locator locator, final PresetCollection mode)
   {
      for (final OwnerReference reference : childReferences()) {
         final ReferencedItem item = reference.lookup(locator, mode, true);
         if (item != null) {
            item.markRemoved(reference.getOwnerId(), false);
         }
      }
   }

   /** Marks the item at the locator, in the mode, as removed for the owner of every child's reference. */
   @Override
   protected void applyRemove(final Locator locator, final PresetCollection mode)
   {
      for (final OwnerReference reference : childReferences()) {
         final ReferencedItem item = reference.lookup(locator, mode, false);
         if (item != null) {
            item.markRemoved(reference.getOwnerId(), true);
         }
      }
   }

   /** The references of the children that hold one, in child order. */
   private java.util.List<OwnerReference> childReferences()
   {
      final java.util.List<OwnerReference> references = new java.util.ArrayList<>();
      for (final Object child : getChildren()) {
         if (child instanceof HostContext) {
            final Object reference = ((HostContext) child).getReference();
            if (reference instanceof OwnerReference) {
               references.add((OwnerReference) reference);
            }
         }
      }
      return references;
   }
}
