package unnamed;

import com.drarovan.base.io.FileUtils2;

import java.io.File;
import java.io.IOException;

/**
 * The data of a resource.
 */
public interface BinaryResource
{
	/**
	 * Returns the id of this resource.
	 */
	public long getId();

	/**
	 * Reads the data of this resource, using the supplied buffer if one is given.
	 */
	LoadResult read(LoadOptions params, byte[] buffer);

	/**
	 * The file of this resource, if any is available
	 * @return the File of this resource, otherwise null.
	 */
	default File getFile() {
		// The default reports no backing file, so callers must handle null.
		return null;
	}

	/**
	 * The total size of the resource
	 * @return the size in bytes
	 */
	public long getSize();

	/**
	 * Returns the contents of the resource as a newly allocated byte array.
	 *
	 * @return a byte array with the contents of the resource.
	 * @throws IOException if the read fails.
	 */
	default byte[] readBytes() throws IOException {
		return FileUtils2.readFully(read(new LoadOptions(), null).getStream());
	}

	default boolean isCompressed() {
		return false;
	}

	default boolean matches(final Object other) {
		return false;
	}
}
