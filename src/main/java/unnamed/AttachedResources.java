package unnamed;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Files and texts collected under archive paths, written as a zip archive on its own or attached
 * to the end of a serial file.
 */
public class AttachedResources implements ZipWriter
{
	private final List paths = new ArrayList();
	/** Per path: a CacheFile or the bytes of a text. */
	private final List contents = new ArrayList();

	public int getCount()
	{
		return this.paths.size();
	}

	public void addFile(final String path, final CacheFile file)
	{
		this.paths.add(path);
		this.contents.add(file);
	}

	public void addText(final String path, final String text, final String encoding)
		throws IOException
	{
		this.paths.add(path);
		this.contents.add(text.getBytes(encoding));
	}

	/**
	 * Adds every file below the folder, under the path of the folder.
	 */
	public void addDirectory(final CacheFile folder, final String path) throws IOException
	{
		final List<CacheFile> entries = folder.listFiles();
		for (int i = 0; i < entries.size(); i++) {
			final CacheFile entry = entries.get(i);
			final String entryPath = path + "/" + entry.getName();
			if (entry.isDirectory()) {
				this.addDirectory(entry, entryPath);
			} else {
				this.addFile(entryPath, entry);
			}
		}
	}

	public void writeTo(final CacheFile file)
		throws IOException
	{
		try (ZipOutputStream stream = new ZipOutputStream(new BufferedOutputStream(file.newOutputStream()))) {
			this.write(stream);
		}
	}

	@Override
	public void write(final ZipOutputStream stream)
		throws IOException
	{
		final byte[] buffer = new byte[8192];
		for (int i = 0; i < this.paths.size(); i++) {
			stream.putNextEntry(new ZipEntry((String) this.paths.get(i)));
			final Object content = this.contents.get(i);
			if (content instanceof byte[]) {
				stream.write((byte[]) content);
			} else {
				try (InputStream in = ((CacheFile) content).openStream()) {
					for (int count = in.read(buffer); count >= 0; count = in.read(buffer)) {
						stream.write(buffer, 0, count);
					}
				}
			}
			stream.closeEntry();
		}
	}
}
