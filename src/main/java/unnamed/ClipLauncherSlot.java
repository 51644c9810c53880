package unnamed;

/**
 * A slot of the clip launcher as a launcher row presents it: each slot gets a presenter, found
 * again by the slot (the launcher's track items are its slots).
 */
public interface ClipLauncherSlot {
}
