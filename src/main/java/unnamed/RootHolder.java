package unnamed;

/**
 * The root a track belongs to, as the track hands it out.
 */
public interface RootHolder
{
}
