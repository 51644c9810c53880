package unnamed;

import com.drarovan.ramona.core.MessageWriter;
import com.drarovan.ramona.core.ProductDefinition;

/**
 * The edit of a multisample container that reorders its zone groups; it touches the container.
 */
class ReorderGroupsDefinition extends ProductDefinition {
    final MultisampleContainer container;

    ReorderGroupsDefinition(final MultisampleContainer container) {
        this.container = container;
    }

    @Override
    protected void write(final MessageWriter writer) {
        writer.write(container);
    }
}
