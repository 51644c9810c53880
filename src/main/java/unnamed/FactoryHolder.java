package unnamed;

import java.util.function.Function;

/**
 * Holds how a drum pad grid makes the component of an item, and the source of the items.
 */
class FactoryHolder {
  final DrumPadGrid owner;
  private Function<Object, Object> itemFactory;
  private Object source;

  FactoryHolder(DrumPadGrid owner) {
    this.owner = owner;
  }

  public void setItemFactory(Function<Object, Object> itemFactory) {
    this.itemFactory = itemFactory;
  }

  public void setSource(Object source) {
    this.source = source;
  }

  public Object getSource() {
    return source;
  }

  /** The component made for the item, or null without a factory. */
  public Object create(Object item) {
    return itemFactory != null ? itemFactory.apply(item) : null;
  }
}
