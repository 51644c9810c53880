package unnamed;

/**
 * The header of a track group in the maximized mixer: the instances that
 * MaximizedMixerTrackGroupHeaderWidget describes.
 */
public class MaximizedMixerTrackGroupHeader extends AbstractTimelineBase
{
  public MaximizedMixerTrackGroupHeader()
  {
  }
}
