package unnamed;

/**
 * Receives the outcome of an asynchronous job: success, or the failure that stopped it.
 * Implementations override one method of each pair (onSuccess or onComplete, onFailure or
 * onError); each pair's methods call each other, so either name may be used, and a pair that is
 * not overridden ignores what it hears (as Callback2's names do).
 */
public interface Completion extends ResultCallback {

  default void onSuccess() {
    Relay.next(this, 2, () -> onComplete());
  }

  default void onComplete() {
    Relay.next(this, 2, () -> onSuccess());
  }

  default void onFailure(Exception error) {
    Relay.next(this, 2, () -> onError(error));
  }

  default void onError(Exception error) {
    Relay.next(this, 2, () -> onFailure(error));
  }

  /** Reports success. */
  default void complete() {
    onSuccess();
  }

  /** Reports success. */
  default void done() {
    onSuccess();
  }

  default void fail(Exception error) {
    onFailure(error);
  }

  /** Reports a failure described by message. */
  default void fail(String message) {
    onFailure(new Exception(message));
  }

  default void onError(String message) {
    onFailure(new Exception(message));
  }

  /** Completes with a result; the result is already recorded by the caller, so this succeeds. */
  default void complete(Object result) {
    complete();
  }

  /** As a result callback: any result completes it. */
  @Override
  default void onSuccess(Object result) {
    onSuccess();
  }
}
