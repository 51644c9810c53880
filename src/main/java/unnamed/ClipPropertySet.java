package unnamed;

/**
 * The properties of a clip that a snap or selection reads.
 */
public interface ClipPropertySet {
}
