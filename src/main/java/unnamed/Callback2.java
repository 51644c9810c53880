package unnamed;

/**
 * Hears the result of an asynchronous operation, or the error that stopped it. Implementations
 * override onResult (or one of its other names, onSuccess and notifySelectionObject) and onError
 * (or onFailure); the names of each pair call each other.
 */
public interface Callback2 extends Requester {

  default void onResult(Object result) {
    onSuccess(result);
  }

  default void onSuccess(Object result) {
    notifySelectionObject(result);
  }

  default void notifySelectionObject(Object result) {
    onResult(result);
  }

  default void onError(Exception error) {
    onFailure(error);
  }

  default void onFailure(Exception error) {
    onError(error);
  }
  /** Reports the error given by its message. */
  default void onError(String message) {
    onError(new Exception(message));
  }
  default void onFailure(String message) {
    onFailure(new Exception(message));
  }

  /** Delivers value as the operation's result. */
  default void call(Object value) {
    onResult(value);
  }

  /** Delivers the list of objects (tracks...) the operation made as its result. */
  default void onList(java.util.List results) {
    onResult(results);
  }
}
