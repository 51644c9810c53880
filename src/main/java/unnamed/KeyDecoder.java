package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the decoder of keyed scripts (content version 1 of NitroScript's decoder). It keeps
 * the key it is given but reads and writes no keyed content: every call refuses. Plain scripts
 * (version 0) go through DefaultDecoder and are not affected.
 */
public final class KeyDecoder implements Decoder
{
	private final byte[] key;
	private final int offset;

	public KeyDecoder(final byte[] key, final int offset)
	{
		this.key = key;
		this.offset = offset;
	}

	@Override
	public InputStream decode(final InputStream stream)
	{
		throw refused();
	}

	@Override
	public byte[] decode(final String text)
	{
		throw refused();
	}

	@Override
	public OutputStream encode(final OutputStream stream)
	{
		throw refused();
	}

	private IllegalStateException refused()
	{
		return new IllegalStateException("Keyed scripts are not decoded here (key of " + key.length
				+ " bytes at offset " + offset + ")");
	}
}
