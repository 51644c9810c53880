package unnamed;

/**
 * Hears the result of an asynchronous operation, or the error that stopped it. Implementations
 * override onResult (or one of its other names, onSuccess and notifySelectionObject) and onError
 * (or onFailure); the names of each pair call each other.
 */
public interface Callback2 {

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
}
