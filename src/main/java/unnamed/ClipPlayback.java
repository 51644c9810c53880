/*
 * Wraps one clip model in a playback request, and getClip returns it unchanged.
 */
package unnamed;

/**
 * A request to play a clip now.
 */
public class ClipPlayback implements ClipPlaybackRequest
{
  private final ClipModel clip;

  protected ClipPlayback(final ClipModel clip)
  {
    this.clip = clip;
  }

  /**
   * A static factory that gives the same result as the protected constructor.
   */
  public static ClipPlayback create(final ClipModel clip)
  {
    return new ClipPlayback(clip);
  }

  @Override
  public ClipModel getClip()
  {
    return clip;
  }
}
