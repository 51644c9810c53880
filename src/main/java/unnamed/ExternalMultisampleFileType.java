package unnamed;

/**
 * A multisample kept outside an archive: the multisample description as a plain XML file, with
 * the sample files it names lying beside it.
 */
public final class ExternalMultisampleFileType extends FileType.Base
{
  private static final ExternalMultisampleFileType INSTANCE = new ExternalMultisampleFileType ();


  private ExternalMultisampleFileType ()
  {
  }


  public static ExternalMultisampleFileType getFileType ()
  {
    return INSTANCE;
  }


  @Override
  public String [] getFileExtensions ()
  {
    return new String [] { "xml" };
  }


  @Override
  public String [] getMimeTypes ()
  {
    return new String [] { "application/xml" };
  }


  @Override
  public String getDisplayName ()
  {
    return "Multisample (External Samples)";
  }
}
