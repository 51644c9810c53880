package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Gives the contents of zip archives as folders: each archive is unpacked once into a temporary
 * folder, which stands for its root.
 */
public final class ArchiveFileSystem
{
	private static final ArchiveFileSystem instance = new ArchiveFileSystem();

	public static ArchiveFileSystem getInstance()
	{
		return instance;
	}

	private final Map roots = new HashMap();

	private ArchiveFileSystem()
	{
	}

	public synchronized CacheFile getRoot(final CacheFile archive)
		throws IOException
	{
		final String key = archive.toString();
		CacheFile root = (CacheFile) this.roots.get(key);
		if (root != null) {
			return root;
		}
		root = CacheFile.createTempFolder("archive-");
		try (ZipInputStream zip = new ZipInputStream(archive.openStream())) {
			final byte[] buffer = new byte[8192];
			for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
				if (entry.isDirectory() || entry.getName().contains("..")) {
					continue;
				}
				try (OutputStream out = root.resolve(entry.getName()).newOutputStream()) {
					for (int count = zip.read(buffer); count >= 0; count = zip.read(buffer)) {
						out.write(buffer, 0, count);
					}
				}
			}
		}
		this.roots.put(key, root);
		return root;
	}
}
