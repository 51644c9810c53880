package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a multisample kept outside an archive: the XML description MultisampleWriter puts in its
 * archive, as a plain file, with each sample file named relative to the description's folder.
 */
public class ExternalMultisampleParser
{
  public static Multisample read (final File file) throws IOException
  {
    final File folder = file.getAbsoluteFile ().getParentFile ();
    try (InputStream in = CacheFile.fromFile (file).openInputStream (0L, false))
    {
      return MultisampleFileParser.parse (in, name -> CacheFile.fromFile (new File (folder, name)));
    }
  }
}
