package unnamed;

public class TraversalContext
{
}
