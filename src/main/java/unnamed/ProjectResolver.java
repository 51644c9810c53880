package unnamed;

/**
 * Resolves references to the project a task runs in while it is attached.
 */
public interface ProjectResolver {

  void attach(Project project);

  void detach(Project project);
}
