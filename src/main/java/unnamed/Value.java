package unnamed;

/**
 * An item of a widget panel: the model a registered widget factory builds a widget from. Its
 * type's code picks the factory; its head, body and tail values fill the widget's slots.
 */
public interface Value
{
  /** The key the widget is created under. */
  Object getKey();

  /** The type of the item, whose code names the widget factory. */
  TypeDescriptor getContext();

  /** A copy of the item, attached nowhere. */
  Object duplicate();

  /** The holder of references to this item that must follow it to a copy, or null. */
  ReferenceHolder getReferenceHolder();

  /** The value of the widget's head slot, or null when the slot is left as the factory set it. */
  default Object getHeadValue()
  {
    return null;
  }

  default Object getBodyValue()
  {
    return null;
  }

  default Object getTailValue()
  {
    return null;
  }
}
