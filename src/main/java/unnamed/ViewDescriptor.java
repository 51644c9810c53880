package unnamed;

/**
 * Describes a kind of view.
 */
public interface ViewDescriptor {
}
