/*
 * Writes one message per set item, in the set's iteration order; each element must be a SetItem,
 * because the loop casts it.
 */
package unnamed;

import com.drarovan.ramona.core.MessageWriter;
import com.drarovan.ramona.core.ProductDefinition;
import java.util.Set;

class SetMessageSender extends ProductDefinition {
    final Set items;
    final SetOwner owner;

    SetMessageSender(SetOwner owner, Set items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    protected void write(MessageWriter writer) {
        for (SetItem item : (Set<SetItem>)this.items) {
            writer.writeMessage(item.getMessage());
        }
    }
}
