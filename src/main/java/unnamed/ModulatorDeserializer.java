/*
 * Reads a record from a byte array starting at a given offset. fromBytes is the way to obtain one:
 * it loads the bytes, sets the offset, parses, and asserts that the result is valid.
 */
package unnamed;

public class ModulatorDeserializer extends BinaryRecord implements PropertySerializer
{
    protected ModulatorDeserializer()
    {
    }

    /**
     * The bytes are loaded before the offset is set.
     */
    protected final void read( byte data[], int offset )
    {
        super.load( data );
        setOffset( offset );
    }

    public static ModulatorDeserializer fromBytes( byte data[], int offset)
    {
        ModulatorDeserializer deserializer = new ModulatorDeserializer();
        deserializer.read( data, offset );
        deserializer.parse();
        assert Asserts.check( deserializer.isValid() );
        return deserializer;
    }
}
