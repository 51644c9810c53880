package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/**
 * Makes temporary files in the system's temporary folder, named with the given prefix and
 * suffix, that are read and written with buffers of the given size.
 */
public class TempFileFactory implements StreamCodec
{
	private final String prefix;
	private final String suffix;
	private final int bufferSize;

	public TempFileFactory(final String prefix, final String suffix, final int bufferSize)
	{
		this.prefix = prefix;
		this.suffix = suffix;
		this.bufferSize = bufferSize;
	}

	@Override
	public TempFile createReader()
	{
		try {
			return new TempFile(File.createTempFile(this.prefix, "." + this.suffix), this.bufferSize);
		}
		catch (final IOException exc) {
			throw new UncheckedIOException(exc);
		}
	}

	/**
	 * Copies the rest of the stream into a new temporary file.
	 */
	@Override
	public TempFile read(final InputStream inputStream, final byte[] buffer)
		throws IOException
	{
		final TempFile result = this.createReader();
		try (OutputStream out = result.openStream()) {
			for (int count = inputStream.read(buffer); count >= 0; count = inputStream.read(buffer)) {
				out.write(buffer, 0, count);
			}
		}
		return result;
	}

	/**
	 * Stores the rest of the stream in a new temporary file, deleted when the program ends.
	 */
	@Override
	public void write(final InputStream inputStream, final byte[] buffer)
		throws IOException
	{
		this.read(inputStream, buffer);
	}
}
