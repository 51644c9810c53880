package unnamed;

/**
 * Base of the sources of timed values, set up in two steps.
 */
public abstract class TimedSourceBase {
  private boolean based;
  private boolean finished;

  protected void initTimedSourceBase() {
    based = true;
  }

  protected void finishInit() {
    finished = true;
  }

  /** True once both set-up steps ran. */
  public boolean isValid() {
    return based && finished;
  }
}
