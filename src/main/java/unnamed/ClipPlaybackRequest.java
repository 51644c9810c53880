package unnamed;

/**
 * A request to play one clip.
 */
public interface ClipPlaybackRequest extends PlaybackRequest
{
  ClipModel getClip();
}
