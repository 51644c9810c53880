package unnamed;

/**
 * Where the content produced for a selection's children goes; it is bound to a project while the
 * producing task runs.
 */
public interface ChildOutput extends ProjectResolver {
  void attach(Project project);

  void detach(Project project);
}
