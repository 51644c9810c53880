package unnamed;

/**
 * The file type of plug-in files of one format.
 */
public abstract class PluginFileType extends FileType2 {
}
