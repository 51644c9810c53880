package unnamed;

import java.io.IOException;

/**
 * A {@link ValueWriter} for an {@code int[]} value.
 */
public class IntArrayWriter extends ValueWriter<int[]>
{
    public IntArrayWriter (com.drarovan.base.serial.KeyToken key, int[] value)
    {
        super(key, value);
        // A null array is rejected only when assertions are enabled.
        assert SerialDomAssertions.check(value != null);
    }

    @Override
    protected void writeValue (com.drarovan.base.serial.DocumentWriter writer, DictionaryState dictionaryState) throws IOException
    {
        // Writes the whole array in one call.
        writer.writeIntArray(getValue());
    }
}
