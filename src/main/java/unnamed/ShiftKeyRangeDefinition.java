package unnamed;

import com.drarovan.ramona.core.MessageWriter;
import com.drarovan.ramona.core.ProductDefinition;

/**
 * The edit of a multisample container that shifts the key ranges of its zones; it touches the
 * container.
 */
class ShiftKeyRangeDefinition extends ProductDefinition {
    final MultisampleContainer container;

    ShiftKeyRangeDefinition(final MultisampleContainer container) {
        this.container = container;
    }

    @Override
    protected void write(final MessageWriter writer) {
        writer.write(container);
    }
}
