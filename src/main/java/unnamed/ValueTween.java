package unnamed;

/**
 * Moves a value from a start to an end over a duration in seconds; each step sets the amount
 * reached, and the tween finishes when the end is reached or it is stopped.
 */
abstract class ValueTween {
  private final double from;
  private final double to;
  private final double duration;
  private boolean finished;

  protected ValueTween(double from, double to, double duration) {
    this.from = from;
    this.to = to;
    this.duration = duration;
  }

  protected abstract void setAmount(double amount);

  /** Called once when the tween ends; animating is false when it was stopped early. */
  protected void onFinished(boolean animating) {
    finished = true;
  }

  /** Advances to the given time since the start, in seconds. */
  public void step(double elapsed) {
    if (finished) return;
    final double t = duration <= 0.0 ? 1.0 : Math.min(1.0, elapsed / duration);
    setAmount(from + (to - from) * t);
    if (t >= 1.0) onFinished(true);
  }

  /** Jumps to the end and finishes. */
  public void stop() {
    if (finished) return;
    setAmount(to);
    onFinished(false);
  }

  public boolean isFinished() {
    return finished;
  }
}
