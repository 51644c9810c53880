package unnamed;

/**
 * Three clip editing callbacks: transpose up, transpose down and reset.
 */
public interface ClipEditActions extends TrackMarker2 {

  public void onTransposeUp();

  public void onTransposeDown();

  public void onReset();
}
