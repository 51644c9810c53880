package unnamed;

public class SelectionNode
{
}
