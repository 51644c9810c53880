/*
 * Gives clip files a file type with the single extension bwclip, through one shared instance that
 * the private constructor keeps the only one.
 */
package unnamed;

/**
 * The file type of clip files.
 */
public final class ClipFileType extends FileType2 {
  private static final String[] EXTENSIONS = {"bwclip"};
  private static final ClipFileType INSTANCE = new ClipFileType();

  public static ClipFileType getInstance() {
    return INSTANCE;
  }

  private ClipFileType() {
  }

  @Override
  public String[] getExtensions() {
    return EXTENSIONS;
  }
}
