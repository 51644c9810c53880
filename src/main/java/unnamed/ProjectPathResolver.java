package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

/**
 * Finds the path, within its project, of the document a view belongs to.
 */
public final class ProjectPathResolver {

  private ProjectPathResolver() {
  }

  /** The path of the document around view (its label in the project), or null when none is. */
  public static String resolvePath(Component view) {
    final ProjectDocument document = view.findAncestor(ProjectDocument.class);
    return document != null ? document.getProjectLabel() : null;
  }

  /**
   * The path of the document a model object belongs to: the first ProjectDocument among it and
   * its parents (its label in the project), or null when none is.
   */
  public static String resolvePath(com.drarovan.ramona.core.Group view) {
    for (com.drarovan.ramona.core.Group node = view; node != null; node = node.getParent()) {
      if (node instanceof ProjectDocument) {
        return ((ProjectDocument) node).getProjectLabel();
      }
    }
    return null;
  }
}
