package unnamed;

public class TreeItemClass
{
}
