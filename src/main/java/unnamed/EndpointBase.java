package unnamed;

/**
 * An endpoint base, as the timeline code reads it.
 */
public interface EndpointBase {
}
