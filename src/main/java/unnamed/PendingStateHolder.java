package unnamed;

/**
 * Holds the state of a paste that is waiting to run.
 */
public interface PendingStateHolder {

  PendingState getPendingState();

  void setPendingState(PendingState state);
}
