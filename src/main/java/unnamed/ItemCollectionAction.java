/*
 * Keeps an owner and a collection of items; writing emits each item's data id in iteration order,
 * and every element must be a TimedEvent or the loop's cast fails.
 */
package unnamed;

import java.util.Collection;

class ItemCollectionAction extends com.drarovan.ramona.core.ProductDefinition {

  final Collection items;
  final ItemOwner owner;

  ItemCollectionAction(ItemOwner owner, Collection items) {
    super();
    this.owner = owner;
    this.items = items;
  }
  
  @Override
  protected void write(com.drarovan.ramona.core.MessageWriter writer) {
    for (TimedEvent item : (Collection<TimedEvent>) items) {
      writer.writeValue(item.getData().getId());
    }
  }
}
