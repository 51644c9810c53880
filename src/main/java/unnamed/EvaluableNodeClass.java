package unnamed;

public class EvaluableNodeClass
{
}
