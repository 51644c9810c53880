package unnamed;

import java.util.List;

/**
 * Hands the stored item list to the processor each time an item is visited.
 */
class ItemVisitor extends com.drarovan.ramona.core.ProductDefinition
{
    final List items;
    final ItemProcessor visitor;

    ItemVisitor(ItemProcessor visitor, List itemSet)
    {
        this.visitor = visitor;
        this.items = itemSet;
    }

    @Override
    protected void write(com.drarovan.ramona.core.MessageWriter writer)
    {
        visitor.process(writer, items);
    }


    /** Takes one more item into the list handed to the processor. */
    void visit(NoteContainer item)
    {
        items.add(item);
    }
}
