/*
 * Message-writing hook that keeps a reference to a multisample container; its write step emits
 * nothing.
 */
package unnamed;

import com.drarovan.ramona.core.MessageWriter;
import com.drarovan.ramona.core.ProductDefinition;

class RootOwnerListener extends ProductDefinition
{
    final MultisampleContainer owner;
    
    RootOwnerListener(final MultisampleContainer owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    protected void write(final MessageWriter messageWriter) {
    }
}
