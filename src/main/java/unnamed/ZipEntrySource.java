/*
 * A named entry for a zip archive: createZipEntry sizes the entry from getSize, and writeTo copies
 * openStream's bytes to the output through the caller's buffer. Subclasses supply openStream and
 * may override getSize.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;

public abstract class ZipEntrySource {
	private final String name;

	protected ZipEntrySource(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	protected ZipEntry createZipEntry() throws IOException {
		ZipEntry entry = new ZipEntry(name);
		entry.setSize(getSize());
		return entry;
	}

	public long getSize() throws IOException {
		return -1;
	}

	protected void writeTo(OutputStream outputStream, byte[] temp) throws IOException {
		InputStream inputStream = openStream();

		try {
			int bytesRead;
			// The copy stops when read returns 0 or -1, so a zero-length buffer writes nothing;
			// the stream is closed even when a read or write throws.
			while ((bytesRead = inputStream.read(temp)) > 0) {
				outputStream.write(temp, 0, bytesRead);
			}
		} finally {
			inputStream.close();
		}
	}

	protected abstract InputStream openStream() throws FileNotFoundException;
}
