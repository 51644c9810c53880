package unnamed;

/**
 * A fixed piece of text in a composite text; it never changes, so it keeps no listeners.
 */
public class ConstantText implements MeterSource
{
    private final String text;

    public ConstantText(final String text)
    {
        this.text = text;
    }

    @Override
    public Object getValue()
    {
        return text;
    }

    /** Fixed text can't be set. */
    @Override
    public void setValue(final Object value)
    {
        throw new UnsupportedOperationException("constant text");
    }

    @Override
    public boolean isSettable()
    {
        return false;
    }

    @Override
    public boolean isObservable()
    {
        return false;
    }

    @Override
    public void addListener(final EventListener listener)
    {
    }

    @Override
    public void removeListener(final EventListener listener)
    {
    }

    @Override
    public String toString()
    {
        return text;
    }
}
