package unnamed;

/**
 * A type seen as the folder result that lists its instances.
 */
public interface DirectoryFolderResult
{
}
