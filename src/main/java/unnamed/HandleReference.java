package unnamed;

/**
 * The reference form of a handle: what a handle hands out as its reference. A handle with nothing
 * resolved behind it gives the unsupported handle type in this form (AbstractHandle.getReference).
 */
public interface HandleReference {
}
