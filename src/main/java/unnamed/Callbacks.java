package unnamed;

/**
 * Joins callbacks: the result or error of an operation is handed to each of them in turn.
 */
public final class Callbacks
{
    private Callbacks()
    {
    }

    /** A callback that tells first, then second; a null one is left out. */
    public static ResultCallback combine(final Callback2 first, final Callback2 second)
    {
        return new ResultCallback()
        {
            @Override
            public void onResult(final Object result)
            {
                if (first != null)
                    first.onResult(result);
                if (second != null)
                    second.onResult(result);
            }

            @Override
            public void onError(final Exception error)
            {
                if (first != null)
                    first.onError(error);
                if (second != null)
                    second.onError(error);
            }
        };
    }
}
