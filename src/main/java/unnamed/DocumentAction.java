package unnamed;

/**
 * An action of a document that applies names (such as file names) once its deferred callback
 * runs.
 */
public abstract class DocumentAction extends com.drarovan.ramona.core.Group {

  /** Applies names, reporting to callback. */
  protected abstract void applyNames(String[] names, Completion callback);

  /** Runs applyNames of action for its deferred callback. */
  static void access$1400(DocumentAction action, String[] names, Completion callback) {
    action.applyNames(names, callback);
  }
}
