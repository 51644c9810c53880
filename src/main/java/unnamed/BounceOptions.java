package unnamed;

/**
 * The options a bounce is started with; each task makes its stage and source from them.
 */
public interface BounceOptions
{
}
