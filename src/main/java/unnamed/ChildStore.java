package unnamed;

/**
 * Where a pasting content keeps what its paste created, once the paste has started.
 */
public interface ChildStore {

  void start();

  boolean isStarted();
}
