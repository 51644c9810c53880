package unnamed;

/**
 * Base of the handlers that serve a contract.
 */
public interface HHandlerBase {
}
