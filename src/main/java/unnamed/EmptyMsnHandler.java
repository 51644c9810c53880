/*
 * A product definition whose write step emits nothing to the message writer.
 */
package unnamed;

final class EmptyMsnHandler extends com.drarovan.ramona.core.ProductDefinition {


	@Override
	protected void write(com.drarovan.ramona.core.MessageWriter writer) {
	}

}
