package unnamed;

/**
 * Hears how loading the named files for a paste into the launcher of a track at a scene ended,
 * and reports it to the paste's completion.
 */
public class StringsApplyOp implements Callback2 {
  private final TypedNode target;
  private final Project project;
  private final boolean acceptsClips;
  private final int index;
  private final boolean startEdit;
  private final CopyParams copyMode;
  private final Completion completion;

  public StringsApplyOp(TypedNode target, Project project, boolean acceptsClips, int index, boolean startEdit, CopyParams copyMode, Completion completion) {
    this.target = target;
    this.project = project;
    this.acceptsClips = acceptsClips;
    this.index = index;
    this.startEdit = startEdit;
    this.copyMode = copyMode;
    this.completion = completion;
  }

  @Override
  public void onResult(Object result) {
    if (completion != null) {
      completion.complete();
    }
  }

  @Override
  public void onError(Exception error) {
    if (completion != null) {
      completion.fail(error);
    }
  }
}
