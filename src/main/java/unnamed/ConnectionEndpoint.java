package unnamed;

/**
 * An end of a modulation connection: its source or its target.
 */
public interface ConnectionEndpoint {
}
