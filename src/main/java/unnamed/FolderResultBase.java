package unnamed;

public class FolderResultBase
{
}
