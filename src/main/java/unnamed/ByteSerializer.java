/*
 * Converts StructuredData to and from byte arrays through in-memory streams, using the schema
 * given at construction to read data back. The untyped serializeObject and deserializeObject entry
 * points delegate to the typed methods.
 */
package unnamed;

import com.drarovan.base.io.BinaryReader;
import com.drarovan.base.io.ByteOrderDataOutput;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ByteSerializer implements ObjectSerializer
{
	private final IncludeSettings schema;

	public ByteSerializer( final IncludeSettings schema )
	{
		assert ControlSurfaceChecks.requireThird( schema != null );
		this.schema = schema;
	}

	public byte [] serialize( final StructuredData data )
	{
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try
		{
			data.writeTo( ByteOrderDataOutput.wrap( baos ) );
		}
		catch( final IOException e )
		{
			// Any IOException from writing is rethrown unchecked, so callers have no checked
			// exception to handle.
			throw new IllegalStateException( e );
		}
		return baos.toByteArray();
	}

	public StructuredData deserializeTyped( final byte[] data ) throws DeserializationException
	{
		final BinaryReader dis = BinaryReader.wrap( new ByteArrayInputStream( data ) );
		try
		{
			// The constructor's schema drives the read; an IOException is wrapped in
			// DeserializationException.
			return StructuredData.readFrom( schema, dis );
		}
		catch( final IOException e )
		{
			throw new DeserializationException( e );
		}
	}

	@Override
	public Object deserializeObject( final byte[] data ) throws DeserializationException
	{
		return deserializeTyped( data );
	}

	@Override
	public byte[] serializeObject( final Object object )
	{
		// An object that is not StructuredData fails this cast with ClassCastException.
		return serialize( (StructuredData)object );
	}

}
