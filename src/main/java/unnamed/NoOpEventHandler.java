/*
 * ProductDefinition whose write leaves the writer untouched, emitting nothing.
 */
package unnamed;

final class NoOpEventHandler extends com.drarovan.ramona.core.ProductDefinition {
   @Override
   protected void write(com.drarovan.ramona.core.MessageWriter writer) {
   }
}
