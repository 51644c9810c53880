package unnamed;

/**
 * The size rule of a part that takes the size its content wants, whatever room there is.
 */
public final class NaturalSize implements SizePolicy
{
    private static final NaturalSize INSTANCE = new NaturalSize();

    private NaturalSize()
    {
    }

    public static NaturalSize get()
    {
        return INSTANCE;
    }

    @Override
    public long size(final long available, final long preferred)
    {
        return preferred;
    }
}
