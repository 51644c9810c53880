package unnamed;

/**
 * The one that asked for an operation: it hears the error that stopped the operation.
 */
public interface Requester {

  void onError(Exception error);
}
