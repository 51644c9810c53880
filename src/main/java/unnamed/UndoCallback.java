package unnamed;

import com.drarovan.ramona.undo.UndoContext;

/**
 * Ends the undoable action of a track insert once the tracks exist, or once it failed.
 */
public class UndoCallback implements Callback2 {
  private final UndoContext context;

  public UndoCallback(UndoContext context) {
    this.context = context;
  }

  @Override
  public void onResult(Object tracks) {
    context.end();
  }

  @Override
  public void onError(Exception error) {
    context.end();
    Diagnostics.log.error("Could not insert tracks", error);
  }
}
