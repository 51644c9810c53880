package unnamed;

/**
 * Marker type that Extension10 extends; it declares no members.
 */
public interface SlotExtension {
}
