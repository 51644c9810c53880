package unnamed;

/**
 * What a track is asked to play next: a clip, a clip at a time, a launcher slot, or nothing.
 */
public interface PlaybackRequest
{
}
