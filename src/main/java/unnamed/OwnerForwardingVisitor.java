/*
 * Writes the owning AutomationEnvelope's data to the given writer on each write call; the owner is
 * its only state.
 */
package unnamed;

class OwnerForwardingVisitor extends com.drarovan.ramona.core.ProductDefinition {
    final AutomationEnvelope owner;

    OwnerForwardingVisitor(AutomationEnvelope owner) {
        this.owner = owner;
    }

    @Override
    protected void write(com.drarovan.ramona.core.MessageWriter writer) {
        writer.write( owner.getData());
    }
}
