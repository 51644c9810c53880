/*
 * Writes an int array value under a key: the constructor stores both and asserts the array is
 * non-null, and write passes the stored array to the document writer's int-array method.
 */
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
        assert SerialDomAssertions.checkSerialDom(value != null);
    }

    @Override
    protected void write (com.drarovan.base.serial.DocumentWriter writer, SerialContext context) throws IOException
    {
        writer.writeIntArray(getValue());
    }
}
