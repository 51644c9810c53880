/*
 * ProductDefinition that keeps a MultisampleContainer reference and writes nothing when asked to
 * write itself to a MessageWriter.
 */
package unnamed;

import com.drarovan.ramona.core.MessageWriter;
import com.drarovan.ramona.core.ProductDefinition;

class NoOpAdapter extends ProductDefinition
{
    NoOpAdapter(final MultisampleContainer container) {
        super();
        this.container=container;
    }
    
    @Override
    protected void write(final MessageWriter messageWriter) {
    }
    
    final MultisampleContainer container;
}
