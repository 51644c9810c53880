package unnamed;

public class CheckedNode
{
}
