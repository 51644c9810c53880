/*
 * A product definition holding an owner reference whose write step emits nothing.
 */
package unnamed;

class ListenerAdapter extends com.drarovan.ramona.core.ProductDefinition {
   final OwnerReference owner;

   ListenerAdapter(OwnerReference owner) {
      this.owner = owner;
   }

   @Override
   protected void write(com.drarovan.ramona.core.MessageWriter writer) {
   }
}
