package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A temporary file: written once through {@link #openStream()}, read back, then deleted.
 */
public class TempFile
{
	private final File file;
	private final int bufferSize;

	public TempFile(final File file, final int bufferSize)
	{
		this.file = file;
		this.bufferSize = bufferSize;
		file.deleteOnExit();
	}

	/**
	 * A stream that writes the file from its start.
	 */
	public OutputStream openStream()
		throws IOException
	{
		return new BufferedOutputStream(new FileOutputStream(this.file), this.bufferSize);
	}

	public InputStream openInputStream()
		throws IOException
	{
		return new BufferedInputStream(new FileInputStream(this.file), this.bufferSize);
	}

	public void delete()
	{
		this.file.delete();
	}
}
