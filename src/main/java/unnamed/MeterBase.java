package unnamed;

/**
 * Marker type that MeterSource2 extends; it declares no members.
 */
public interface MeterBase {
}
