package unnamed;

/**
 * An action that starts, runs, and can be cancelled before it ran.
 */
public interface CancelableAction {

  /** True while the action may still run. */
  boolean isActive();

  void onStart();

  void runAction();

  void onCancel();
}
