/*
 * Writes the track of each lane in its list to a message writer, in list order.
 */
package unnamed;

import java.util.List;

final class ItemListVisitor extends com.drarovan.ramona.core.ProductDefinition
{
    final List items;

    ItemListVisitor (final List items)
    {
        super ();

        this.items = items;
    }

    @Override
    protected void write (final com.drarovan.ramona.core.MessageWriter writer)
    {
        final List items = this.items;

        // Casts the raw list, so every element must be a Lane or iteration throws
        // ClassCastException.
        for (final Lane lane: (List<Lane>) items)
            writer.write (lane.getTrack ());
    }
}
