package unnamed;

/**
 * The state of the owner of a module holder.
 */
public interface OwnerState {
}
