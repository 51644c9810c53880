package unnamed;

/**
 * Three clip editing callbacks: transpose up, transpose down and reset.
 */
public interface ClipEditActions extends TrackMarker2 {

  public void onTransposeUp();

  public void onTransposeDown();

  public void onReset();

  /** Starts an edit: the changes made until endEdit are undone as one. */
  public void beginEdit();

  /** Ends the edit begun by beginEdit. */
  public void endEdit();
}
