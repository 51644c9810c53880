package unnamed;

/**
 * How warped or stretched content is fitted when it is pasted.
 */
public interface WarpOptions
{
}
