package unnamed;

/**
 * An insertion prepared for some content, ready to run (BaseTask implements it).
 */
public interface ClipboardResult extends Target3 {

  /** Runs the insertion; the callback, if any, hears when it is done. */
  default void execute(Callback2 callback) {
    apply(callback);
  }
}
