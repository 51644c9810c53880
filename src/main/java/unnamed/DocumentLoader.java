/*
 * Cache that loads document files on demand. It reads the file, converts serialization failures
 * into a binary format error, and tells loaded device models that loading has finished before
 * returning the handle.
 */
package unnamed;

import com.drarovan.base.io.BinaryFormatException;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.flt.document.file.LocalFileLocation;

import java.io.IOException;

public class DocumentLoader extends AbstractFileCache
{
	public DocumentLoader(final Owner2 source, final int maxEntries)
	{
		super(source, true, maxEntries);
	}

	protected DocumentHandle loadDocument(final LocalFileLocation location) throws IOException
	{
		// Only files can be loaded; a directory location trips the assertion when assertions are
		// on.
		assert Asserts.check(!location.isDirectory());
		final DocumentHandle doc;
		try
		{
			doc = DocumentContent.read(location.getFile());
		}
		catch (final SerializationException e)
		{
			// A SerializationException is rethrown as a BinaryFormatException, keeping the cause.
			// Callers then see only IOException-style failures.
			throw new BinaryFormatException(e);
		}

		final DocumentContent sub = doc.getContent();
		// Only content that is a DeviceModel gets the onLoaded callback; other content is returned
		// as read.
		if (sub instanceof DeviceModel)
		{
			((DeviceModel) sub).onLoaded();
		}

		return doc;
	}

	@Override
	protected Object loadValue(final LocalFileLocation location) throws IOException
	{
		return loadDocument(location);
	}
}
