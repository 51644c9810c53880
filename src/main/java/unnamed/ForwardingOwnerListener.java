/*
 * Message-writing hook that forwards every write to AutomationLane.handleOwnerEvent, together with
 * the lane it was created for.
 */
package unnamed;

import com.drarovan.ramona.core.MessageWriter;
import com.drarovan.ramona.core.ProductDefinition;

class ForwardingOwnerListener extends ProductDefinition
{
    final AutomationLane owner;
    
    ForwardingOwnerListener(final AutomationLane owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    protected void write(final MessageWriter messageWriter) {
        AutomationLane.handleOwnerEvent(this.owner, messageWriter);
    }
}
