package unnamed;

/**
 * Marker type that GroupTrackListener extends; it declares no members.
 */
public interface ModulatorBaseAlt {
}
