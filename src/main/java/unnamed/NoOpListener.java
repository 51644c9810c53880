/*
 * Product definition whose write adds nothing to the message writer.
 */
package unnamed;

class NoOpListener extends com.drarovan.ramona.core.ProductDefinition {
   final ListenerOwner owner;

   NoOpListener(ListenerOwner owner) {
      this.owner = owner;
   }

   @Override
   protected void write(com.drarovan.ramona.core.MessageWriter writer) {
   }
}
