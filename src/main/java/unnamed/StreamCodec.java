/*
 * Reads an input stream into a TempFile, writes a stream, and creates readers, using
 * caller-supplied buffers.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface StreamCodec
{
	TempFile read(InputStream inputStream, byte[] buffer)
	throws IOException;

	void write(InputStream inputStream, byte[] buffer)
	throws IOException;

	TempFile createReader();
}
