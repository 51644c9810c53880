package unnamed;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Base64;

/**
 * The decoder for content stored as it is: streams pass through unchanged and text holds its
 * bytes in Base64.
 */
public final class DefaultDecoder implements Decoder
{
	private static final DefaultDecoder instance = new DefaultDecoder();

	public static DefaultDecoder getInstance()
	{
		return instance;
	}

	public static DefaultDecoder create()
	{
		return instance;
	}

	private DefaultDecoder()
	{
	}

	@Override
	public InputStream decode(final InputStream stream)
	{
		return stream;
	}

	@Override
	public byte[] decode(final String text)
	{
		return Base64.getDecoder().decode(text.trim());
	}

	@Override
	public OutputStream encode(final OutputStream stream)
	{
		return stream;
	}
}
