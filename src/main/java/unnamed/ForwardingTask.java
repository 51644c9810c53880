/*
 * Product definition that stores an owner, a slot and an item list as given, and when asked to
 * write, passes the writer and both values to the owner's apply.
 */
package unnamed;

import com.drarovan.ramona.core.MessageWriter;
import com.drarovan.ramona.core.ProductDefinition;

import java.util.List;

class ForwardingTask
    extends ProductDefinition
{

    final int slot;

    final List items;

    final TaskOwner owner;


    ForwardingTask( final TaskOwner owner, final int slot, final List items )
    {
        this.owner = owner;
        this.slot = slot;
        this.items = items;
    }


    @Override
    protected void write( final MessageWriter writer )
    {
        owner.apply( writer, slot, items );
    }
}
