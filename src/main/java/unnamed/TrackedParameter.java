package unnamed;

/**
 * A parameter whose changes are followed.
 */
public interface TrackedParameter {
}
