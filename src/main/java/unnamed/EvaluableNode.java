package unnamed;

public class EvaluableNode
{
}
