package unnamed;

/**
 * Where a cue marker of the arranger ruler takes its markers from: the arrangement shown.
 */
public final class CueMarkerSource
{
    private static final CueMarkerSource INSTANCE = new CueMarkerSource();

    private CueMarkerSource()
    {
    }

    public static CueMarkerSource instance()
    {
        return INSTANCE;
    }
}
