package unnamed;

/**
 * The checks every candidate must pass before a device looks at it.
 */
public final class CandidateChecker
{
    private CandidateChecker()
    {
    }

    /** A candidate passes when there is one to look at. */
    public static boolean check(final Candidate candidate)
    {
        return candidate != null;
    }
}
