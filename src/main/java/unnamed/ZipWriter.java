package unnamed;

import java.io.IOException;
import java.util.zip.ZipOutputStream;

/**
 * Writes entries into a zip archive.
 */
public interface ZipWriter
{
	void write(ZipOutputStream stream)
		throws IOException;
}
