package unnamed;

/**
 * A type that makes the folder copies of its instances.
 */
public interface FolderCopyFactory
{
}
