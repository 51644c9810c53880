/*
 * Adapts a MultisampleContainer to the ProductDefinition type, keeping the container in the final
 * target field.
 */
package unnamed;

import com.drarovan.ramona.core.MessageWriter;
import com.drarovan.ramona.core.ProductDefinition;

class MultisampleContainerAdapter extends ProductDefinition {
    final MultisampleContainer target;

    MultisampleContainerAdapter(MultisampleContainer target) {
        this.target = target;
    }

    @Override
    protected void write(MessageWriter mw) {
    }
}
