package unnamed;

/**
 * The callback that a command API client's caller hands in with a request: it hears the result,
 * or the error that stopped the request.
 */
public interface ClientCallback extends Callback2 {
}
