package unnamed;

/**
 * The options a bounce is started with; each task makes its stage and source from them.
 */
public interface BounceOptions
{
    /** The options of a bounce that asks for nothing special. */
    BounceOptions DEFAULT = new BounceOptions() {};

    static BounceOptions getDefault()
    {
        return DEFAULT;
    }
}
