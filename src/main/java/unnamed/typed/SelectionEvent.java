package unnamed.typed;

/**
 * An element of a typed list as the list hands it out by index (AbstractTypedList.getElement): the
 * item that a selection in the list lands on. Its items (TypedListItem) are such elements.
 */
public interface SelectionEvent
{
}
