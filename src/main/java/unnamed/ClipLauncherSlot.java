package unnamed;

/**
 * A slot of the clip launcher as a launcher row presents it: each slot gets a presenter, found
 * again by the slot (the launcher's track items are its slots).
 */
public interface ClipLauncherSlot {

    /** The slot's look in its row: its size setting gives its length. */
    SlotAppearance getAppearance();
}
