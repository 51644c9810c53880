package unnamed;

/**
 * Completions that report an insertion to a test and then end the task the test waits on.
 */
public final class InsertEvents {

  private InsertEvents() {
  }

  /** A completion passing the outcome to callback, then completing task. */
  public static Completion create(Completion callback, AsyncTask task) {
    return new Completion() {
      @Override
      public void onSuccess() {
        try {
          callback.onSuccess();
        } finally {
          task.complete();
        }
      }

      @Override
      public void onFailure(Exception error) {
        try {
          callback.onFailure(error);
        } finally {
          task.complete();
        }
      }
    };
  }
}
