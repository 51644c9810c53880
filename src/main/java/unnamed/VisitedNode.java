package unnamed;

public class VisitedNode
{
}
