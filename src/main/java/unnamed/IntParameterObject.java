package unnamed;

/**
 * An int parameter as its document object: the {@link IntParameterBase} group that is also an
 * {@link IntParameter}, as {@link IntParameterBase#asDocumentObject()} hands it out. Its integer
 * value is the base's primary value.
 */
public abstract class IntParameterObject extends IntParameterBase implements IntParameter
{
    protected IntParameterObject()
    {
    }

    @Override
    public int getIntegerValue()
    {
        return getValue();
    }

    @Override
    public void setIntegerValue(final int value)
    {
        setValue(value);
    }
}
