package unnamed;

/**
 * An audio clip as a track's timeline holds it.
 */
public interface AudioClipModel
{
}
