package unnamed;

public class ActivatableNode
{
}
