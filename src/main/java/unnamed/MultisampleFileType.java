package unnamed;

/**
 * The multisample file: a stored zip archive holding "multisample.xml" and the sample files, as
 * MultisampleWriter writes it.
 */
public final class MultisampleFileType extends FileType.Base
{
  private static final MultisampleFileType INSTANCE = new MultisampleFileType ();


  private MultisampleFileType ()
  {
  }


  public static MultisampleFileType getFileType ()
  {
    return INSTANCE;
  }


  @Override
  public String [] getFileExtensions ()
  {
    return new String [] { "multisample" };
  }


  @Override
  public String [] getMimeTypes ()
  {
    return new String [] { "audio/x-drarovan-presonus-multisample" };
  }


  @Override
  public String getDisplayName ()
  {
    return "Multisample";
  }
}
