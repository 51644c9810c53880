package unnamed;

/**
 * The data a setting or a message carries as its payload.
 */
public interface Payload {
}
