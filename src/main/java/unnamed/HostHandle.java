package unnamed;

/**
 * The host a track is placed in, as the track hands it out.
 */
public interface HostHandle
{
}
