package unnamed;

/**
 * A sample used by a sampler device, as a resource of the document.
 */
public interface SampleResource extends SampleTarget {

  String getName();

  /** This resource seen as type, or null when it has no such facet. */
  <T> T adapt(Class<T> type);
}
