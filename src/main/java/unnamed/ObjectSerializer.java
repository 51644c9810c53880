package unnamed;

/**
 * Turns objects into bytes and back.
 */
public interface ObjectSerializer
{
	byte[] serializeObject( Object object );

	Object deserializeObject( byte[] data ) throws DeserializationException;
}
