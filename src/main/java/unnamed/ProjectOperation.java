package unnamed;

import com.drarovan.flt.document.core.master.device.ResultHandler;

/**
 * An operation that runs for a project and hears its result; whether it is undoable is fixed when
 * it is made.
 */
public abstract class ProjectOperation implements ResultHandler {
  private final Project project;
  private final boolean undoable;

  protected ProjectOperation(Project project, boolean undoable) {
    this.project = project;
    this.undoable = undoable;
  }

  public Project getProject() {
    return project;
  }

  public boolean isUndoable() {
    return undoable;
  }
}
