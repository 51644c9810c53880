package unnamed;

public class FolderResultDescriptor
{
}
