package unnamed;

import java.io.File;
import java.io.IOException;

public class MultisampleReader
{
  /**
   * Read the given file with the given type.
   * 
   * @param file The file to read
   * @param fileType The type of the file
   * @return The multisample
   * @throws IOException Could not read the multisample
   */
  public static Multisample read (final File file, final FileType fileType) throws IOException
  {
    // File types are compared by identity, so only the singleton instances are recognised;
    // anything else raises an IOException.
    if (fileType == MultisampleFileType.getFileType ())
    {
      return MultisampleFileParser.read (file);
    }
    if (fileType == ExternalMultisampleFileType.getFileType ())
    {
      return ExternalMultisampleParser.read (file);
    }
    throw new IOException ("Unknown multisample file type: " + fileType);
  }

}
