/*
 * Holds a list, an ordering flag and an owner. When asked to write, it passes all three with the
 * writer to a routine on the owner.
 */
package unnamed;

import java.util.List;

class CollectingListener extends com.drarovan.ramona.core.ProductDefinition
{
  final List items;
  final boolean ordered;
  final CollectionOwner owner;

  CollectingListener(final CollectionOwner owner, final List items, final boolean ordered)
  {
    this.owner = owner;
    this.items = items;
    this.ordered = ordered;
  }

  @Override
  protected void write(final com.drarovan.ramona.core.MessageWriter writer)
  {
    CollectionOwner.access$1700(owner, writer, items, ordered);
  }
}
