package unnamed;

/**
 * An event of a clip that can be selected; the item it gives goes into a note selection.
 */
public interface SelectableEvent {

    /** The selection item of the event, of its part (0 the whole event) and whether it is a copy. */
    Object createSelectionItem(int part, boolean copy);
}
