package unnamed;

/**
 * What a folder is read inside of: the folder or result that holds it.
 */
public interface FolderLike
{
}
