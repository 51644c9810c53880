package unnamed;

/**
 * Which callbacks a deferred library request makes when it is done.
 */
public interface CallbackSpec {
}
