package unnamed;

/**
 * The result callback of an operation that runs a task once the operation succeeded; a failure is
 * logged and the task is skipped.
 */
class RunOnSuccess implements ResultCallback {
  private final Runnable task;

  RunOnSuccess(final Runnable task) {
    this.task = task;
  }

  @Override
  public void onSuccess(final Object result) {
    task.run();
  }

  @Override
  public void onError(final Exception error) {
    Asserts.logger.log(error);
  }
}
