package unnamed;

/**
 * Marker type that DrumPadGridHost extends; it declares no members.
 */
public interface GridHostBase {
}
