package unnamed;

/**
 * The clip lane of a track as a model.
 */
public interface ClipLaneModel
{
}
