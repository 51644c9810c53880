package unnamed;

/**
 * Where a document root comes from: its descriptor.
 */
public interface DocumentRootSource {
}
