package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the keyed decoder of content that the program keeps hidden. It holds the key it is
 * given but reads and writes no keyed content: a stream it hands out fails when used.
 */
public final class AesKey implements Decoder
{
	private final byte[] key;
	private final int offset;

	public AesKey(final byte[] key, final int offset)
	{
		this.key = key;
		this.offset = offset;
	}

	@Override
	public InputStream decode(final InputStream stream)
	{
		return new InputStream()
		{
			@Override
			public int read() throws IOException
			{
				throw new IOException("Keyed content cannot be read");
			}
		};
	}

	@Override
	public byte[] decode(final String text)
	{
		throw new UnsupportedOperationException("Keyed content cannot be read");
	}

	@Override
	public OutputStream encode(final OutputStream stream)
	{
		return new OutputStream()
		{
			@Override
			public void write(final int b) throws IOException
			{
				throw new IOException("Keyed content cannot be written");
			}
		};
	}
}
