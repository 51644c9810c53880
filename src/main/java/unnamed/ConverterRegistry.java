/*
 * Routes content to a decoder by a leading version byte. decode reads that byte and hands the rest
 * of the stream to the decoder at that index. The text form first Base64-decodes the trimmed
 * string and collects all the decoded bytes. encode writes the current index before the current
 * decoder's output, so encoded content decodes through the same entry.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.Base64;
import java.util.List;

/**
 * Decoders by version: stored content starts with one byte that names the decoder of the rest.
 * New content is stored with the current decoder.
 */
public class ConverterRegistry implements Decoder
{
	private final Decoder[] decoders;
	private final int current;

	public ConverterRegistry(final Decoder[] decoders, final int current)
	{
		// The bounds check sits inside assert, so it runs only when assertions are enabled.
		assert SerialFileAssertions.checkSerialFile(current >= 0 && current < decoders.length);
		this.decoders = decoders;
		this.current = current;
	}

	/**
	 * The last decoder of the list is the current one.
	 */
	public ConverterRegistry(final List decoders)
	{
		// A list of three decoders makes index 2 current.
		this((Decoder[]) decoders.toArray(new Decoder[decoders.size()]), decoders.size() - 1);
	}

	@Override
	public InputStream decode(final InputStream stream)
	{
		final int version;
		try {
			version = stream.read();
		}
		catch (final IOException exc) {
			throw new UncheckedIOException(exc);
		}
		// read returns -1 at the end of the stream, so empty content is rejected here too.
		if (version < 0 || version >= this.decoders.length) {
			throw new IllegalArgumentException("Unknown content version " + version);
		}
		return this.decoders[version].decode(stream);
	}

	@Override
	public byte[] decode(final String text)
	{
		final InputStream stream = this.decode(new ByteArrayInputStream(Base64.getDecoder().decode(text.trim())));
		try {
			final ByteArrayOutputStream result = new ByteArrayOutputStream();
			final byte[] buffer = new byte[4096];
			for (int count = stream.read(buffer); count >= 0; count = stream.read(buffer)) {
				result.write(buffer, 0, count);
			}
			return result.toByteArray();
		}
		catch (final IOException exc) {
			throw new UncheckedIOException(exc);
		}
	}

	@Override
	public OutputStream encode(final OutputStream stream)
	{
		try {
			// write keeps only the low eight bits, the range 0 to 255 that read gives back.
			stream.write(this.current);
		}
		catch (final IOException exc) {
			throw new UncheckedIOException(exc);
		}
		return this.decoders[this.current].encode(stream);
	}
}
