package unnamed;

/**
 * Describes the block of parameters a value parameter belongs to.
 */
public interface BlockDescriptor {
}
