package unnamed;

/**
 * The size rule of a part that is as large as its content wants, but no larger than the room there
 * is.
 */
public final class FitSize implements SizePolicy
{
    private static final FitSize INSTANCE = new FitSize();

    private FitSize()
    {
    }

    public static FitSize get()
    {
        return INSTANCE;
    }

    @Override
    public long size(final long available, final long preferred)
    {
        return Math.min(available, preferred);
    }
}
