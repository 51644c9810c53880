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


  /** Reads the file as the type its extension names: an XML file as an external multisample, anything else as a multisample archive. */
  public static Multisample read (final File file) throws IOException
  {
    final boolean external = file.getName ().toLowerCase (java.util.Locale.ROOT).endsWith (".xml");
    return read (file, (FileType) (external ? ExternalMultisampleFileType.getFileType () : MultisampleFileType.getFileType ()));
  }


  /** Reads the file with the type a file location gives; a type that is no FileType is read by extension. */
  public static Multisample read (final File file, final FileType2 fileType) throws IOException
  {
    return fileType instanceof FileType ? read (file, (FileType) fileType) : read (file);
  }
}
