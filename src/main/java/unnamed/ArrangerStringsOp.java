package unnamed;

/**
 * Hears how loading the named files for a paste or a drop into the arranger of a track at a
 * position ended: the files loaded are imported there (one step of the undo history), a failure is
 * reported to the paste's completion.
 */
public class ArrangerStringsOp implements Callback2 {
  private final TypedNode target;
  private final Project project;
  private final boolean acceptsClips;
  private final double position;
  private final boolean startEdit;
  private final WarpSettings warpMode;
  private final Completion completion;

  public ArrangerStringsOp(TypedNode target, Project project, boolean acceptsClips, double position, boolean startEdit, WarpSettings warpMode, Completion completion) {
    this.target = target;
    this.project = project;
    this.acceptsClips = acceptsClips;
    this.position = position;
    this.startEdit = startEdit;
    this.warpMode = warpMode;
    this.completion = completion;
  }

  @Override
  public void onResult(Object result) {
    target.importArrangerClips((ImportFiles) result, position, startEdit, warpMode, completion);
  }

  @Override
  public void onError(Exception error) {
    if (completion != null) {
      completion.fail(error);
    }
  }
}
