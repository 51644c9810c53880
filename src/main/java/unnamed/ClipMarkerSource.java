package unnamed;

/**
 * Where a clip marker of the arranger ruler takes its markers from: the arrangement shown.
 */
public final class ClipMarkerSource
{
    private static final ClipMarkerSource INSTANCE = new ClipMarkerSource();

    private ClipMarkerSource()
    {
    }

    public static ClipMarkerSource instance()
    {
        return INSTANCE;
    }
}
