/*
 * Node base whose set-up runs the selectable set-up before the node's own, and whose accept hands
 * the consumer a NodeSelection, created on each call, that wraps this node.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.SelectableNode;
import java.util.function.Consumer;

public abstract class ConsumableNode extends SelectableBase
{
    protected ConsumableNode()
    {
    }


    protected final void initializeConsumable()
    {
        super.initializeSelectable();
        this.initializeNode();
    }


    @Override
    public void accept(final Consumer consumer)
    {
        final NodeSelection node = NodeSelection.create();
        node.initialize((SelectableNode) this);
        consumer.accept(node);
    }
}
