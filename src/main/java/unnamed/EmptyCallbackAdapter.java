/*
 * A ProductDefinition that keeps its owner but whose write ignores the writer, adding no content
 * of its own.
 */
package unnamed;

import com.drarovan.ramona.core.MessageWriter;
import com.drarovan.ramona.core.ProductDefinition;

class EmptyCallbackAdapter extends ProductDefinition {

  final DefinitionOwner owner;

  EmptyCallbackAdapter(DefinitionOwner owner) {
    super();
    this.owner = owner;
  }

  @Override
  protected void write(MessageWriter writer) {
  }

}
