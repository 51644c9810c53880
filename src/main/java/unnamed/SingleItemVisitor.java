/*
 * Message definition that writes the node of one lane container, read when write runs rather than
 * at construction.
 */
package unnamed;

import com.drarovan.ramona.core.MessageWriter;
import com.drarovan.ramona.core.ProductDefinition;

/**
 * Writes the node of a single container.
 */
class SingleItemVisitor extends ProductDefinition {

    final AbstractLaneContainer item;

    SingleItemVisitor(AbstractLaneContainer newItem) {
        super();
        item = newItem;
    }

    @Override
    protected void write(MessageWriter out) {
        out.write(item.getNode());
    }
}
