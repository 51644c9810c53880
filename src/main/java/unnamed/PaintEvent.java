/*
 * Paint event that tracks its own life cycle: it starts in the queue, moves to processing when
 * processing begins and to finished when processing ends. Each state change and each read holds
 * the event's own lock.
 */
package unnamed;

public class PaintEvent extends Event {
  @Override
  public String toString() {
    return "PaintEvent";
  }

  @Override
  public void beginProcessing() {
    super.beginProcessing();
    synchronized (this) {
      assert Assertions.check(state == PaintState.IN_QUEUE);
      state = PaintState.PROCESSING;
    }
  }

  @Override
  public void endProcessing() {
    super.endProcessing();
    synchronized (this) {
      assert Assertions.check(state == PaintState.PROCESSING);
      state = PaintState.FINISHED_PROCESSING;
    }
  }

  public PaintState getState() {
    synchronized (this) {
      return this.state;
    }
  }

  private PaintState state;

  {
    this.state = PaintState.IN_QUEUE;
  }
}
