package unnamed;

/**
 * The track that owns a solo parameter.
 */
public interface TrackSoloOwner
{
}
