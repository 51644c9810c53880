package unnamed;

/**
 * Hears the result of an asynchronous operation, or the error that stopped it. Implementations
 * override onResult (or one of its other names, onSuccess and notifySelectionObject) and onError
 * (or onFailure); the names of each group call each other in turn, so a call under any name
 * reaches the one overridden. A callback that overrides none of a group ignores what it hears:
 * the turn ends once it has come round to where it began.
 */
public interface Callback2 extends Requester {

  default void onResult(Object result) {
    Relay.next(this, 3, () -> onSuccess(result));
  }

  default void onSuccess(Object result) {
    Relay.next(this, 3, () -> notifySelectionObject(result));
  }

  default void notifySelectionObject(Object result) {
    Relay.next(this, 3, () -> onResult(result));
  }

  default void onError(Exception error) {
    Relay.next(this, 2, () -> onFailure(error));
  }

  default void onFailure(Exception error) {
    Relay.next(this, 2, () -> onError(error));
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

  /** How many of a callback's names in turn have handed a call on, on this thread. */
  final class Relay {
    private static final ThreadLocal<java.util.Map<Callback2, Integer>> PASSED =
        ThreadLocal.withInitial(java.util.IdentityHashMap::new);

    private Relay() {
    }

    /** Hands the call to the next name, unless all names of the group have already passed it on. */
    static void next(final Callback2 callback, final int names, final Runnable call) {
      final java.util.Map<Callback2, Integer> passed = PASSED.get();
      final int count = passed.getOrDefault(callback, 0);
      if (count >= names) {
        return;
      }
      passed.put(callback, count + 1);
      try {
        call.run();
      } finally {
        if (count == 0) {
          passed.remove(callback);
        } else {
          passed.put(callback, count);
        }
      }
    }
  }
}
