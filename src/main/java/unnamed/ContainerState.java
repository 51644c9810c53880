package unnamed;

/**
 * The saved state of a document, as written into a preset.
 */
public interface ContainerState {
}
