package unnamed;

/**
 * What a proxy task forwards its work to.
 */
public interface TaskDelegate {

  void execute() throws TrackException;

  void handle(Completion completion);

  boolean isDone();
}
