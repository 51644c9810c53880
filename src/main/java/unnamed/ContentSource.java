package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

/**
 * Something that provides content for a view: the document the content belongs to. An action on
 * the content runs in the context of that document.
 */
public interface ContentSource extends ActionContext {
  ProjectDocument getDocument();

  /** The project an action on the content acts on: the content's document, when it is a project. */
  @Override
  default Project getProject() {
    final ProjectDocument document = getDocument();
    return document instanceof Project ? (Project) document : null;
  }

  /** What an action on the content targets: the content's document. */
  @Override
  default Object getTarget() {
    return getDocument();
  }
}
