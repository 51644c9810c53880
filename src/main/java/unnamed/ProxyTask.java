/*
 * A task that forwards its steps, its events and its completion check to a TaskDelegate.
 */
package unnamed;

final class ProxyTask extends BaseTask {


  ProxyTask(Session session, TaskScope context, int instructions, TaskDelegate delegate) {
    super(session, context, instructions);
    this.delegate = delegate;
  }

  @Override
  protected void runStep()
      throws TrackException {
    delegate.execute();
  }

  protected void handleEvent(Completion e) {
    delegate.handle(e);
  }


  @Override
  protected void handleEvent(TaskEvent e) {
    // Every TaskEvent is cast to Completion; any other event type throws ClassCastException.
    this.handleEvent((Completion) e);
  }

  @Override
  public boolean isDone() {
    return delegate.isDone();
  }

  final TaskDelegate delegate;

}
