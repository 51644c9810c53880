package unnamed;

/**
 * What owns the warp mode of its clips.
 */
public interface WarpModeOwner
{
}
