/*
 * IOException subtype offering only the no-argument and message constructors.
 */
package unnamed;

import java.io.IOException;

public class StorageException extends IOException
{
	public StorageException()
	{
		super();
	}

	public StorageException(final String s)
	{
		super(s);
	}
}
