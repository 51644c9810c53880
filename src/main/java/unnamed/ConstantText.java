package unnamed;

/**
 * A fixed piece of text in a composite text; it never changes, so it keeps no listeners.
 */
public class ConstantText extends ConstantValue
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

    @Override
    public String toString()
    {
        return text;
    }
}
