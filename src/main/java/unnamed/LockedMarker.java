package unnamed;

/**
 * Marks an object of the document as locked: what lies below it is not changed by selections.
 */
public interface LockedMarker {
}
