package unnamed;

/**
 * The input monitoring of a track.
 */
public interface Monitor
{
}
